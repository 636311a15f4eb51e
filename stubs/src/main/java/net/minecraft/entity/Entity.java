// Stand-in for Minecraft's Entity: position, rotation, motion, gravity flag, riding and removal, kept in its world.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
	private final EntityType<?> type;
	public World field_70170_p;
	private double posX;
	private double posY;
	private double posZ;
	public double field_70169_q;
	public double field_70166_s;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70138_W = 0.6F;
	private Vec3d motion = Vec3d.ZERO;
	private boolean noGravity;
	private boolean silent;
	private boolean removed;
	private final List<Entity> passengers = new ArrayList<>();
	private Entity ridingEntity;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
	}

	public EntityType<?> getType() {
		return type;
	}

	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}

	public void setPosition(double x, double y, double z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	protected void func_70101_b(float yaw, float pitch) {
		this.field_70177_z = yaw % 360.0F;
		this.field_70125_A = pitch % 360.0F;
	}

	/**
	 * The direction the entity looks in: yaw 0 faces +z, a negative pitch looks up.
	 */
	public Vec3d func_70040_Z() {
		double yaw = Math.toRadians(field_70177_z);
		double pitch = Math.toRadians(field_70125_A);
		return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public float getHeight() {
		return type == null ? 1.8F : type.getHeight();
	}

	public float func_70047_e() {
		return getHeight() * 0.85F;
	}

	public double func_70042_X() {
		return getHeight() * 0.75;
	}

	public Vec3d func_213322_ci() {
		return motion;
	}

	public void func_213293_j(double x, double y, double z) {
		this.motion = new Vec3d(x, y, z);
	}

	public boolean func_189652_ae() {
		return noGravity;
	}

	public void func_189654_d(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void func_174810_b(boolean silent) {
		this.silent = silent;
	}

	public List<Entity> func_184188_bt() {
		return passengers;
	}

	public boolean func_184207_aI() {
		return !passengers.isEmpty();
	}

	public Entity getRidingEntity() {
		return ridingEntity;
	}

	public boolean func_184220_m(Entity vehicle) {
		if (vehicle == this || ridingEntity == vehicle)
			return false;
		stopRiding();
		ridingEntity = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void stopRiding() {
		if (ridingEntity != null)
			ridingEntity.passengers.remove(this);
		ridingEntity = null;
	}

	/**
	 * Takes the entity out of its world at once, unlike Minecraft, which only marks it removed for
	 * the world to drop later.
	 */
	public void func_70106_y() {
		removed = true;
		field_70170_p.removeEntity(this);
	}

	public boolean isAlive() {
		return !removed;
	}

	/**
	 * The host's tick of the entity.
	 */
	public void func_70071_h_() {
		func_70030_z();
	}

	public void func_70030_z() {
		field_70169_q = posX;
		field_70166_s = posZ;
		field_70126_B = field_70177_z;
	}

	protected void func_184231_a(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	public IPacket<?> func_213297_N() {
		return null;
	}
}
