/*
 * Defines a flying, rideable 1x1 creature entity type and registers its renderer and model with
 * the mod loader. The constructor hooks the element onto the mod event bus, initElements builds
 * the EntityType into the static field, and registerModels later binds that same type to a
 * MobRenderer using the Modelvagonetaflotante model and a fixed texture. CustomEntity turns aside
 * several damage sources, lets a player mount it on interaction, and hands control to external
 * procedures every tick and on death through string-keyed maps. While it has a passenger, the
 * first passenger's facing and movement input steer it.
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
import net.minecraft.entity.projectile.ArrowEntity;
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
public class GoldenAirBallonEntity extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Stays null until initElements runs; the spawn-packet constructor, the registry supplier and
	 * registerModels all read it afterwards, so initElements must run before any of them.
	 */
	public static EntityType entity = null;

	/**
	 * The 229 goes to the superclass unchanged; registering this object on the mod event bus is
	 * what makes registerModels receive its event.
	 */
	public GoldenAirBallonEntity(Pixel15TechnologiesModElements instance) {
		super(instance, 229);



		FMLJavaModLoadingContext.get().getModEventBus().register(this);



	}



	@Override

	public void initElements() {

		// Builds a MONSTER-class type with a 1 by 1 size, tracking range 256 and update interval
		// 3; both the normal and the client-spawn factories create CustomEntity.
		entity = EntityType.Builder.func_220322_a(CustomEntity::new, EntityClassification.MONSTER)

				.setShouldReceiveVelocityUpdates(true).setTrackingRange(256).setUpdateInterval(3)

				.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1F, 1F)

				.func_206830_a("golden_air_ballon").setRegistryName("golden_air_ballon");

		// The supplier reads the static field when it is called, not when it is added, so it
		// returns whatever initElements stored.
		elements.entities.add(() -> entity);

	}



	@SubscribeEvent

	@OnlyIn(Dist.CLIENT)

	public void registerModels(ModelRegistryEvent event) {

		// Client-only: the renderer uses a shadow size of 0.5 and returns the same texture for
		// every instance.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {

			return new MobRenderer(renderManager, new Modelvagonetaflotante(), 0.5f) {

				@Override

				public ResourceLocation func_110775_a(Entity entity) {

					return new ResourceLocation("pixel_15_technologies:textures/golden_air_ballon.png");

				}

			};

		});

	}



	public static class CustomEntity extends CreatureEntity {



		/**
		 * Client-side spawn path: the packet is ignored and the static type is used, so it depends
		 * on initElements having already set that field.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {

			this(entity, world);

		}



		/**
		 * Sets field_70728_aV to 0 and swaps in a FlyingMovementController (10, true) and a
		 * FlyingPathNavigator in place of the defaults.
		 */
		public CustomEntity(EntityType<CustomEntity> type, World world) {

			super(type, world);

			field_70728_aV = 0;

			func_94061_f(false);

			func_110163_bv();

			this.field_70765_h = new FlyingMovementController(this, 10, true);

			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);

		}



		@Override

		public IPacket<?> func_213297_N() {

			return NetworkHooks.getEntitySpawningPacket(this);

		}



		@Override

		protected void func_184651_r() {

			super.func_184651_r();

			// The SwimGoal is added at priority 1 after whatever goals the superclass registers.
			this.field_70714_bg.func_75776_a(1, new SwimGoal(this));

		}



		@Override

		public CreatureAttribute func_70668_bt() {

			return CreatureAttribute.field_223222_a_;

		}



		@Override

		public boolean func_213397_c(double distanceToClosestPlayer) {

			// Returns false for every distance, whatever the value.
			return false;

		}



		@Override

		public double func_70042_X() {

			// Half a block below the superclass value, e.g. 1.2 becomes 0.7.
			return super.func_70042_X() - 0.5;

		}



		@Override

		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {

			super.func_213333_a(source, looting, recentlyHitIn);

		}



		@Override

		public SoundEvent func_184601_bQ(DamageSource ds) {

			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.metal.hit"));

		}



		@Override

		public SoundEvent func_184615_bR() {

			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.metal.break"));

		}



		@Override

		public boolean func_225503_b_(float l, float d) {

			return false;

		}



		@Override

		public boolean func_70097_a(DamageSource source, float amount) {

			// Returns false without calling the superclass when the immediate source is an arrow
			// or potion entity, or when the source is one of four specific shared DamageSource
			// constants; every other source goes to the superclass.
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

			if (source == DamageSource.field_180137_b)

				return false;

			return super.func_70097_a(source, amount);

		}



		@Override

		public void func_70645_a(DamageSource source) {

			// The superclass death handling runs first, then the position and world are captured
			// for the procedure.
			super.func_70645_a(source);

			double x = this.func_226277_ct_();

			double y = this.func_226278_cu_();

			double z = this.func_226281_cx_();

			{

				// The procedure gets its inputs only through these string keys, so renaming a key
				// changes what it receives.
				Map<String, Object> $_dependencies = new HashMap<>();

				$_dependencies.put("x", x);

				$_dependencies.put("y", y);

				$_dependencies.put("z", z);

				$_dependencies.put("world", field_70170_p);

				AirBallonEntityDiesProcedure.executeProcedure($_dependencies);

			}

		}



		@Override

		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {

			// The superclass result is discarded; the player is always put onto this entity and
			// the interaction is always reported as handled.
			super.func_184645_a(sourceentity, hand);

			sourceentity.func_184220_m(this);

			return true;

		}



		@Override

		public void func_70030_z() {

			super.func_70030_z();

			{

				// Runs after the superclass update each tick, with the entity itself as the only
				// dependency.
				Map<String, Object> $_dependencies = new HashMap<>();

				$_dependencies.put("entity", this);

				AirBallonOnEntityTickUpdateProcedure.executeProcedure($_dependencies);

			}

		}



		@Override

		protected void func_110147_ax() {

			super.func_110147_ax();

			// Only existing attributes are set for these three (values 1, 200 and 100); absent
			// ones are skipped silently.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)

				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1);

			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)

				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200);

			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)

				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(100);

			// These two attributes are registered first when missing, because the unconditional
			// set below would otherwise call a method on null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)

				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);

			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0);

			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)

				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);

			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(1);

		}



		@Override

		public void func_213352_e(Vec3d dir) {

			// Only the first passenger steers; null when nobody is aboard.
			Entity passenger = this.func_184188_bt().isEmpty()

					? null

					: this.func_184188_bt().get(0);

			// Ridden branch: copies the passenger's facing onto the body and head, uses half the
			// passenger's field_70125_A, and sets field_70138_W to 1.
			if (this.func_184207_aI()) {

				this.field_70177_z = passenger.field_70177_z;

				this.field_70126_B = this.field_70177_z;

				this.field_70125_A = passenger.field_70125_A * 0.5F;

				this.func_70101_b(this.field_70177_z, this.field_70125_A);

				this.field_70747_aH = this.func_70689_ay() * 0.15F;

				this.field_70761_aq = passenger.field_70177_z;

				this.field_70759_as = passenger.field_70177_z;

				this.field_70138_W = 1.0F;

				if (passenger instanceof LivingEntity) {

					// Speed comes from the field_111263_d attribute, which func_110147_ax sets to
					// 1.
					this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());

					float forward = ((LivingEntity) passenger).field_191988_bg;

					float strafe = ((LivingEntity) passenger).field_70702_br;

					// The passenger's strafe and forward inputs become the x and z of the movement
					// vector; the y component is 0.
					super.func_213352_e(new Vec3d(strafe, 0, forward));

				}

				this.field_184618_aE = this.field_70721_aZ;

				double d1 = this.func_226277_ct_() - this.field_70169_q;

				double d0 = this.func_226281_cx_() - this.field_70166_s;

				// The x/z deltas are combined with func_76133_a and scaled by 4, then capped at 1;
				// if f1 is 0.5 and field_70721_aZ is 0, the next line raises it by 0.2, moving 40%
				// of the gap each tick.
				float f1 = (float) MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0F;

				if (f1 > 1.0F)

					f1 = 1.0F;

				this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4F;

				this.field_184619_aG += this.field_70721_aZ;

			} else {

				// Without a passenger the previous step height and the 0.02 value are restored
				// before normal movement with the given direction.
				this.field_70138_W = 0.5F;

				this.field_70747_aH = 0.02F;

				super.func_213352_e(dir);

			}

		}



		/**
		 * Empty on purpose of the override: the superclass handling for this y, ground and block
		 * callback never runs.
		 */
		@Override

		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {

		}



		@Override

		public void func_189654_d(boolean ignored) {

			// The argument is ignored and true is always passed, so no caller can set this to
			// false.
			super.func_189654_d(true);

		}



		@Override

		public void func_70636_d() {

			super.func_70636_d();

			// Reapplied after each superclass update, keeping the flag true every tick.
			this.func_189654_d(true);

		}

	}



	public static class Modelvagonetaflotante extends EntityModel<Entity> {

		private final ModelRenderer bone;

		private final ModelRenderer bone3;

		private final ModelRenderer bone4;

		private final ModelRenderer bone5;

		private final ModelRenderer bone2;

		private final ModelRenderer bb_main;



		public Modelvagonetaflotante() {

			// The texture atlas is 128 by 128; the UV offsets below index into it.
			field_78090_t = 128;

			field_78089_u = 128;



			// Open box: two 18-wide walls at z -9 and 8, two 16-deep walls at x -9 and 8, and a 16
			// by 16 floor, all hanging from a pivot at height 8.2.
			bone = new ModelRenderer(this);

			bone.func_78793_a(0.0F, 8.2F, 0.0F);

			bone.func_78784_a(26, 0).func_228303_a_(-9.0F, -0.2F, -9.0F, 18.0F, 16.0F, 1.0F, 0.0F, false);

			bone.func_78784_a(26, 0).func_228303_a_(-9.0F, -0.2F, 8.0F, 18.0F, 16.0F, 1.0F, 0.0F, false);

			bone.func_78784_a(0, 15).func_228303_a_(8.0F, -0.2F, -8.0F, 1.0F, 16.0F, 16.0F, 0.0F, false);

			bone.func_78784_a(0, 15).func_228303_a_(-9.0F, -0.2F, -8.0F, 1.0F, 16.0F, 16.0F, 0.0F, false);

			bone.func_78784_a(0, 47).func_228303_a_(-8.0F, 14.8F, -8.0F, 16.0F, 1.0F, 16.0F, 0.0F, false);



			// The four single-cube rods, each 20 long, pivot at the box corners (x and z of ±9)
			// and are tilted so they lean toward the centre.
			bone3 = new ModelRenderer(this);

			bone3.func_78793_a(-9.0F, 8.0F, 9.0F);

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



			// A 32-cube whose box spans -64 to -32 from its pivot at 24, placing it above the
			// other parts.
			bb_main = new ModelRenderer(this);

			bb_main.func_78793_a(0.0F, 24.0F, 0.0F);

			bb_main.func_78784_a(0, 64).func_228303_a_(-16.0F, -64.0F, -16.0F, 32.0F, 32.0F, 32.0F, 0.0F, false);

		}



		/**
		 * Empty, so the model never animates from entity state.
		 */
		@Override

		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,

				float netHeadYaw, float headPitch) {



		}



		/**
		 * The six parts render in a fixed order; the red, green, blue and alpha arguments are not
		 * passed on.
		 */
		@Override

		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,

				float green, float blue, float alpha) {



			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

			bone3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

			bone4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

			bone5.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

			bone2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

			bb_main.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

		}



		/**
		 * Writes the three rotation fields directly; only the constructor calls it.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {

			modelRenderer.field_78795_f = x;

			modelRenderer.field_78796_g = y;

			modelRenderer.field_78808_h = z;

		}

	}

}
