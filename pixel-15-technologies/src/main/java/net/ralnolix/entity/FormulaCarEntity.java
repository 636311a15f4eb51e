/*
 * Defines a rideable entity registered as formula_car, together with its client renderer and a
 * one-bone block model. At mod setup, initElements builds the EntityType into the static field
 * entity. Both CustomEntity constructors and the renderer registration read that field, so
 * initElements must run before any spawn or model registration. On the client, registerModels
 * binds the model and texture to that type; it is reached through the mod event bus that the
 * constructor subscribes to. CustomEntity filters incoming damage, fixes its attributes, calls
 * func_184220_m on a player who interacts with it, steers from its first passenger while ridden,
 * and hands its position and world to a death procedure.
 */
package net.ralnolix.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.procedures.FormulaCarEntityDiesProcedure;

@Pixel15TechnologiesModElements.ModElement.Tag
public class FormulaCarEntity extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Null until initElements runs. The packet constructor and the renderer registration both read
	 * it, so neither may run first.
	 */
	public static EntityType entity = null;
	public FormulaCarEntity(Pixel15TechnologiesModElements instance) {
		super(instance, 213);
		// Registering this instance on the mod event bus is what lets registerModels receive
		// ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// CustomEntity::new serves as both the normal factory and the custom client factory; the
		// client one takes the spawn packet and gets its type from the static field. Velocity
		// updates are sent, with tracking range 256 and update interval 3.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(256).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(2f, 1f).func_206830_a("formula_car")
				.setRegistryName("formula_car");
		// The supplier reads entity only when called, so it yields the built type whenever the
		// element list is consumed.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The factory runs once per render manager, and each call builds a fresh
		// Modelformula_cart. The anonymous renderer returns the same texture for every entity.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new Modelformula_cart(), 1f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("pixel_15_technologies:textures/formula_cart.png");
				}
			};
		});
	}
	public static class CustomEntity extends CreatureEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Delegates with the static type and ignores the packet contents; if initElements has
			// not run, entity is null here.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			this.func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawn packet, which carries the entity type so the client can build it
			// through the custom client factory set in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Answers false whatever the distance to the closest player.
			return false;
		}

		@Override
		public double func_70042_X() {
			// Shifts the parent's value down by 0.5; for example, a parent value of 1.0 becomes
			// 0.5.
			return super.func_70042_X() - 0.5;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looked up by name in the Forge sound registry on every call; the result is not
			// cached.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.hit"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.break"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Arrow and potion hits are rejected by the type of the direct source entity, and
			// three other sources by identity against fixed DamageSource constants. Rejected
			// damage returns false before the parent is called, so the parent never sees it; every
			// other source goes through the parent.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// Death handling runs first, then the procedure gets the position and world. It gets
			// neither the killer nor the entity itself.
			super.func_70645_a(source);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			{
				// A new map is built on each death, with the coordinates autoboxed to Double.
				Map<String, Object> _dependencies = new HashMap<>();
				_dependencies.put("x", x);
				_dependencies.put("y", y);
				_dependencies.put("z", z);
				_dependencies.put("world", field_70170_p);
				FormulaCarEntityDiesProcedure.executeProcedure(_dependencies);
			}
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			// The parent's result is discarded: the player's func_184220_m is called with this
			// entity, and true is returned in every case.
			super.func_184645_a(sourceentity, hand);
			sourceentity.func_184220_m(this);
			return true;
		}

		@Override
		protected void func_110147_ax() {
			// Each value is set only if the parent created that attribute. The exception is
			// field_111264_e, which is registered first when absent, so the final line never gets
			// null.
			super.func_110147_ax();
			// The ridden branch of func_213352_e reads this 0.5 back through func_111126_e and
			// passes it to func_70659_e.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0);
		}

		@Override
		public void func_213352_e(Vec3d dir) {
			// The first passenger in the list, or null when there are none.
			Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
			if (this.func_184207_aI()) {
				// Copies the passenger's field_70177_z into this entity's field and its
				// previous-value field, and halves the passenger's field_70125_A, so the car turns
				// with its rider every tick.
				this.field_70177_z = entity.field_70177_z;
				this.field_70126_B = this.field_70177_z;
				this.field_70125_A = entity.field_70125_A * 0.5F;
				this.func_70101_b(this.field_70177_z, this.field_70125_A);
				// Scales func_70689_ay() by 0.15; the else branch puts back 0.02 whenever the
				// entity is not ridden.
				this.field_70747_aH = this.func_70689_ay() * 0.15F;
				this.field_70761_aq = entity.field_70177_z;
				this.field_70759_as = entity.field_70177_z;
				// Set to 1.0 here and 0.5 in the else branch, so the value follows the ridden
				// state each tick.
				this.field_70138_W = 1.0F;
				// Only a living passenger drives. Its field_191988_bg becomes the z of the move
				// vector and strafe stays 0, so sideways input has no effect. A non-living
				// passenger turns the car without moving it.
				if (entity instanceof LivingEntity) {
					this.func_70659_e((float) func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
					float forward = ((LivingEntity) entity).field_191988_bg;
					float strafe = 0;
					super.func_213352_e(new Vec3d(strafe, 0, forward));
				}
				// Keeps the old field_70721_aZ in field_184618_aE before the update below.
				this.field_184618_aE = this.field_70721_aZ;
				// The x and z changes since field_70169_q and field_70166_s feed
				// MathHelper.func_76133_a. The result is multiplied by 4 and capped at 1, and
				// field_70721_aZ then moves 40% of the way toward it. For example, a result of 0.1
				// gives f1 = 0.4; from 0, field_70721_aZ becomes 0.16, which field_184619_aG then
				// accumulates.
				double d1 = this.func_226277_ct_() - this.field_70169_q;
				double d0 = this.func_226281_cx_() - this.field_70166_s;
				float f1 = MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0F;
				if (f1 > 1)
					f1 = 1;
				this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4F;
				this.field_184619_aG += this.field_70721_aZ;
			} else {
				this.field_70138_W = 0.5F;
				this.field_70747_aH = 0.02F;
				// When not ridden, the parent moves the entity along the given direction.
				super.func_213352_e(dir);
			}
		}
	}

	/**
	 * A static block model built once in the constructor. Every box is added to bone, so rendering
	 * bone draws the whole car.
	 */
	public static class Modelformula_cart extends EntityModel<Entity> {
		private final ModelRenderer bone;

		public Modelformula_cart() {
			// Both are 256; the func_78784_a offsets below go up to 140 and 175.
			field_78090_t = 256;
			field_78089_u = 256;
			bone = new ModelRenderer(this);
			// bone gets func_78793_a(6, 22, -24) once, and every box below is added to this same
			// bone.
			bone.func_78793_a(6.0F, 22.0F, -24.0F);
			bone.func_78784_a(0, 146)
					.func_228303_a_(-10f, -14f, 28f, 8.0F, 12.0F, 2.0F, 0.0F, false);
			bone.func_78784_a(0, 64)
					.func_228303_a_(-12f, -2f, 18f, 12.0F, 2.0F, 12.0F, 0.0F, false);
			bone.func_78784_a(124, 90)
					.func_228303_a_(-14f, -14f, 16f, 16.0F, 14.0F, 2.0F, 0.0F, false);
			bone.func_78784_a(88, 90)
					.func_228303_a_(-14f, -14f, 30f, 16.0F, 14.0F, 2.0F, 0.0F, false);
			bone.func_78784_a(0, 32)
					.func_228303_a_(-12f, -14f, 32f, 12.0F, 14.0F, 14.0F, 0.0F, false);
			bone.func_78784_a(76, 64)
					.func_228303_a_(0f, -14f, 18f, 2.0F, 14.0F, 12.0F, 0.0F, false);
			bone.func_78784_a(48, 64)
					.func_228303_a_(-14f, -14f, 18f, 2.0F, 14.0F, 12.0F, 0.0F, false);
			bone.func_78784_a(100, 32)
					.func_228303_a_(-26f, -14f, 2f, 8.0F, 16.0F, 16.0F, 0.0F, false);
			bone.func_78784_a(88, 0)
					.func_228303_a_(5f, -14f, 30f, 10.0F, 16.0F, 16.0F, 0.0F, false);
			bone.func_78784_a(140, 0)
					.func_228303_a_(-27f, -14f, 30f, 10.0F, 16.0F, 16.0F, 0.0F, false);
			bone.func_78784_a(34, 160)
					.func_228303_a_(-17f, -8f, 36f, 5.0F, 4.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(16, 160)
					.func_228303_a_(0f, -8f, 36f, 5.0F, 4.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(80, 146)
					.func_228303_a_(0f, -8f, 8f, 6.0F, 4.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(60, 146)
					.func_228303_a_(-18f, -8f, 8f, 6.0F, 4.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(52, 32)
					.func_228303_a_(6f, -14f, 2f, 8.0F, 16.0F, 16.0F, 0.0F, false);
			bone.func_78784_a(40, 146)
					.func_228303_a_(12f, -6f, -8f, 2.0F, 6.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(0, 0)
					.func_228303_a_(-24f, -2f, -8f, 36.0F, 2.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(20, 146)
					.func_228303_a_(-26f, -6f, -8f, 2.0F, 6.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(32, 134)
					.func_228303_a_(-12f, -6f, 0f, 12.0F, 6.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(64, 134)
					.func_228303_a_(-12f, -4f, -4f, 12.0F, 2.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(68, 120)
					.func_228303_a_(-12f, -8f, 4f, 12.0F, 8.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(68, 106)
					.func_228303_a_(-12f, -10f, 8f, 12.0F, 10.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(0, 106)
					.func_228303_a_(-12f, -12f, 12f, 12.0F, 12.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(120, 134)
					.func_228303_a_(-10f, -22f, 31f, 8.0F, 8.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(96, 134)
					.func_228303_a_(-10f, -10f, 46f, 8.0F, 8.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(100, 146)
					.func_228303_a_(-10f, -20f, 35f, 8.0F, 6.0F, 2.0F, 0.0F, false);
			bone.func_78784_a(52, 160)
					.func_228303_a_(-10f, -18f, 37f, 8.0F, 4.0F, 2.0F, 0.0F, false);
			bone.func_78784_a(52, 166)
					.func_228303_a_(-10f, -16f, 39f, 8.0F, 2.0F, 2.0F, 0.0F, false);
			bone.func_78784_a(12, 175)
					.func_228303_a_(1f, -2f, 46f, 1.0F, 2.0F, 2.0F, 0.0F, false);
			bone.func_78784_a(12, 171)
					.func_228303_a_(-14f, -2f, 46f, 1.0F, 2.0F, 2.0F, 0.0F, false);
			bone.func_78784_a(110, 160)
					.func_228303_a_(-14f, -4f, 46f, 1.0F, 2.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(50, 106)
					.func_228303_a_(1f, -26f, 46f, 1.0F, 20.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(32, 106)
					.func_228303_a_(-14f, -26f, 46f, 1.0F, 20.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(44, 90)
					.func_228303_a_(-13f, -26f, 46f, 14.0F, 1.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(0, 90)
					.func_228303_a_(-13f, -22f, 46f, 14.0F, 1.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(104, 64)
					.func_228303_a_(-13f, -18f, 46f, 14.0F, 1.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(72, 160)
					.func_228303_a_(1f, -6f, 46f, 1.0F, 2.0F, 6.0F, 0.0F, false);
			bone.func_78784_a(100, 160)
					.func_228303_a_(1f, -4f, 46f, 1.0F, 2.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(86, 160)
					.func_228303_a_(-14f, -6f, 46f, 1.0F, 2.0F, 6.0F, 0.0F, false);
			bone.func_78784_a(6, 171)
					.func_228303_a_(0f, -8f, 45f, 2.0F, 8.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 171)
					.func_228303_a_(-14f, -8f, 45f, 2.0F, 8.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 134)
					.func_228303_a_(-10f, -4f, 20f, 8.0F, 2.0F, 8.0F, 0.0F, false);
		}

		/**
		 * Empty, so nothing changes per frame: limb swing, age and head angles are ignored.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
				float green, float blue, float alpha) {
			// The color and alpha arguments are not forwarded; only the stack, buffer, light and
			// overlay reach bone.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes x, y and z straight into three fields of the given renderer; the constructor does
		 * not call it.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
