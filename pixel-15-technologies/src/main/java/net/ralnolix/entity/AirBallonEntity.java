/*
 * Defines and registers a flying, rideable entity type named air_ballon, along with its client
 * renderer and box model. initElements builds the EntityType into a static field that the client
 * constructor, the renderer registration and the registry supplier all read later, so it must run
 * before any of them. CustomEntity keeps gravity off and refuses some damage sources. A player who
 * interacts with it mounts it, and it then follows that rider's yaw and movement input. Death and
 * each tick are handed to procedure classes through string-keyed maps. Modelvagonetaflotante
 * builds a fixed, unanimated mesh that a MobRenderer draws with a single texture.
 */
package net.ralnolix.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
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
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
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
import net.ralnolix.procedures.AirBallonEntityDiesProcedure;
import net.ralnolix.procedures.AirBallonOnEntityTickUpdateProcedure;

@Pixel15TechnologiesModElements.ModElement.Tag
public class AirBallonEntity extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Stays null until initElements runs; every other reader of this field depends on that
	 * ordering.
	 */
	public static EntityType entity = null;
	public AirBallonEntity(Pixel15TechnologiesModElements instance) {
		super(instance, 192);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}
	@Override
	public void initElements() {
		// The same CustomEntity::new reference serves as both the server factory and the custom
		// client factory; the registry name and the func_206830_a id are both "air_ballon".
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(256).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(1f, 1f)
				.func_206830_a("air_ballon").setRegistryName("air_ballon");
		// A supplier is queued instead of the value, so the registry reads entity when it
		// registers, after the assignment above.
		elements.entities.add(() -> entity);
	}
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager ->

				{
					// The shadow size of 0.5f is passed to the renderer, which uses a new model
					// instance.
					return new MobRenderer(renderManager, new Modelvagonetaflotante(), 0.5f) {
						@Override
						public ResourceLocation func_110775_a(Entity entity) {
							return new ResourceLocation("pixel_15_technologies:textures/vagonetaflotante.png");
						}
					};
				});
	}
	public static class CustomEntity extends CreatureEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The client spawn path ignores the packet and uses the static entity, so it fails if
			// initElements has not populated it.
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			// The flying controller and navigator replace the ones set by super; the navigator
			// reads field_70170_p, which super has already assigned.
			field_70765_h = new FlyingMovementController(this, 10, true);
			field_70699_by = new FlyingPathNavigator(this, field_70170_p);
		}
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// The swim goal is added at priority 1 after super's goals.
			this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
		}
		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}
		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Always false, whatever the distance passed in.
			return false;
		}
		@Override
		public double func_70042_X() {
			// Returns half a unit below whatever super computes.
			return super.func_70042_X() - 0.5;
		}
		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// A ResourceLocation without a namespace resolves to the minecraft namespace, so this
			// looks up the vanilla wood sounds.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.hit"));
		}
		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break"));
		}
		// Takes no fall damage
		@Override
		public boolean func_225503_b_(float l, float d) {
			return false;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// These checks return false before super runs, so damage from a thrown potion or from
			// any of the three listed DamageSource constants is dropped, and every other source is
			// handled normally.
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
			super.func_70645_a(source);
			// Position and world are captured after super's death handling and passed under the
			// keys "x", "y", "z" and "world", which the procedure reads by name.
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", field_70170_p);
			AirBallonEntityDiesProcedure.executeProcedure($_dependencies);
		}
		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			// Super's result is discarded; the player always starts riding and true is returned on
			// every interaction.
			super.func_184645_a(sourceentity, hand);
			sourceentity.func_184220_m(this);
			return true;
		}
		@Override
		public void func_70030_z() {
			super.func_70030_z();
			{
				// A new map holding only "entity" is built on every tick.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				AirBallonOnEntityTickUpdateProcedure.executeProcedure($_dependencies);
			}
		}
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
			this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
			this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20D);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
			this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0D);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.2D);
		}
		// While ridden, the first passenger steers the balloon
		@Override
		public void func_213352_e(Vec3d dir) {
			// entity is null when there are no passengers; the branch below reads its fields
			// directly, so it relies on func_184207_aI being true only when the list is non-empty.
			Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
			if (this.func_184207_aI()) {
				this.field_70177_z = entity.field_70177_z;
				this.field_70126_B = this.field_70177_z;
				// Pitch is half the rider's, so a rider looking 40 degrees down tilts the balloon
				// 20.
				this.field_70125_A = entity.field_70125_A * 0.5F;
				this.func_70101_b(this.field_70177_z, this.field_70125_A);
				this.field_70747_aH = this.func_70689_ay() * 0.15F;
				this.field_70761_aq = entity.field_70177_z;
				this.field_70759_as = entity.field_70177_z;
				this.field_70138_W = 1.0F;
				if (entity instanceof LivingEntity) {
					// Movement speed is reapplied from the attribute each call, and the rider's
					// strafe and forward inputs replace dir, with zero vertical input.
					this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
					float forward = ((LivingEntity) entity).field_191988_bg;
					float strafe = ((LivingEntity) entity).field_70702_br;
					super.func_213352_e(new Vec3d(strafe, 0, forward));
				}
				this.field_184618_aE = this.field_70721_aZ;
				double d1 = this.func_226277_ct_() - this.field_70169_q;
				double d0 = this.func_226281_cx_() - this.field_70166_s;
				// Horizontal distance moved since the last position, scaled by 4 and capped at 1:
				// a step of 0.1 in x and 0.2 in z gives sqrt(0.05)*4 ≈ 0.894.
				float f1 = MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0F;
				if (f1 > 1.0F)
					f1 = 1.0F;
				// Eases the value 40% toward f1 on each call: starting from 0 with f1 = 0.894, it
				// becomes about 0.358.
				this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4F;
				this.field_184619_aG += this.field_70721_aZ;
			} else {
				// Without a rider, step height drops to 0.5, the speed factor is fixed at 0.02,
				// and the incoming dir is used unchanged.
				this.field_70138_W = 0.5F;
				this.field_70747_aH = 0.02F;
				super.func_213352_e(dir);
			}
		}
		/**
		 * The empty body skips super's handling of this callback entirely.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}
		// Gravity stays off whatever value is requested
		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}
		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Reasserting true after super means gravity ends every one of these calls switched
			// off.
			this.func_189654_d(true);
		}
	}
	public static class Modelvagonetaflotante extends EntityModel<Entity> {
		/**
		 * Fixed parts positioned once in the constructor and never changed afterwards, since the
		 * pose method is empty.
		 */
		private final ModelRenderer bone;
		private final ModelRenderer bone3;
		private final ModelRenderer bone4;
		private final ModelRenderer bone5;
		private final ModelRenderer bone2;
		private final ModelRenderer bb_main;
		public Modelvagonetaflotante() {
			// Texture size is 128 by 128; the UV offsets below index into this sheet.
			field_78090_t = 128;
			field_78089_u = 128;
			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 8.2F, 0.0F);
			// Four walls of 18x16x1 and 1x16x16 around a 16x1x16 floor form an open-topped box.
			bone.func_78784_a(26, 0).func_228303_a_(-9.0F, -0.2F, -9.0F, 18.0F, 16.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(26, 0).func_228303_a_(-9.0F, -0.2F, 8.0F, 18.0F, 16.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 15).func_228303_a_(8.0F, -0.2F, -8.0F, 1.0F, 16.0F, 16.0F, 0.0F, false);
			bone.func_78784_a(0, 15).func_228303_a_(-9.0F, -0.2F, -8.0F, 1.0F, 16.0F, 16.0F, 0.0F, false);
			bone.func_78784_a(0, 47).func_228303_a_(-8.0F, 14.8F, -8.0F, 16.0F, 1.0F, 16.0F, 0.0F, false);
			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(-9.0F, 8.0F, 9.0F);
			// 0.7854 rad is 45 degrees; the four 1x20x1 posts sit at the corners (±9, 8, ±9) and
			// are each turned toward a diagonal.
			setRotationAngle(bone3, -0.4363F, -0.7854F, 0.0F);
			bone3.func_78784_a(0, 0).func_228303_a_(-0.5F, -18.0F, -0.5F, 1.0F, 20.0F, 1.0F, 0.0F, false);
			bone4 = new ModelRenderer(this);
			bone4.func_78793_a(9.0F, 8.0F, -9.0F);
			setRotationAngle(bone4, 2.7053F, 0.7854F, -3.1416F);
			bone4.func_78784_a(0, 0).func_228303_a_(-0.5F, -18.0F, -0.5F, 1.0F, 20.0F, 1.0F, 0.0F, false);
			bone5 = new ModelRenderer(this);
			bone5.func_78793_a(9.0F, 8.0F, 9.0F);
			setRotationAngle(bone5, -0.4363F, 0.7854F, 0.0F);
			bone5.func_78784_a(0, 0).func_228303_a_(-0.5F, -18.0F, -0.5F, 1.0F, 20.0F, 1.0F, 0.0F, false);
			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(-9.0F, 8.0F, -9.0F);
			setRotationAngle(bone2, 2.7053F, -0.7854F, 3.1416F);
			bone2.func_78784_a(0, 0).func_228303_a_(-0.5F, -18.0F, -0.5F, 1.0F, 20.0F, 1.0F, 0.0F, false);
			bb_main = new ModelRenderer(this);
			bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
			// A 32-unit cube whose box offset of -64 raises it well above the pivot at y 24.
			bb_main.func_78784_a(0, 64).func_228303_a_(-16.0F, -64.0F, -16.0F, 32.0F, 32.0F, 32.0F, 0.0F, false);
		}
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Each part is drawn in turn with the same matrix stack, light and overlay.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone5.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bb_main.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Sets the three rotation fields directly, in radians.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
