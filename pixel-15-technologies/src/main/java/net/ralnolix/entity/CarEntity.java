/*
 * Defines a rideable car entity: registering its entity type, client renderer and box model, and
 * its behaviour. initElements builds the type into the shared static entity field, which the
 * spawn-packet constructor and the renderer registration both read later, so it must run before
 * either. On the client, registerModels pairs that type with a renderer that draws ModelBettercar2
 * with one fixed texture. CustomEntity sets fixed attributes, lets a player get on when clicked,
 * moves according to its first passenger's facing and forward input, and hands its position and
 * world to CarEntityDiesProcedure when func_70645_a runs.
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
import net.ralnolix.procedures.CarEntityDiesProcedure;

@Pixel15TechnologiesModElements.ModElement.Tag
public class CarEntity extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Holds the built type once initElements has run and stays null before that; the packet
	 * constructor, the supplier in initElements and registerModels all read this one field.
	 */
	public static EntityType entity = null;

	public CarEntity(Pixel15TechnologiesModElements instance) {
		super(instance, 176);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent; without it no renderer would be set up for the car.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The custom client factory makes clients build the entity through the packet constructor,
		// which pairs with the Forge spawning packet returned by func_213297_N; velocity updates
		// are sent, with tracking range 256 and update interval 3.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true)

				.setTrackingRange(256).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(1f, 1f)

				.func_206830_a("car").setRegistryName("car");
		// The supplier reads the static field when it is called, not when it is added, so it hands
		// back the type built on the line above.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The renderer factory captures nothing from this call and only reads the static entity
		// field, so initElements has to have filled it before this event fires.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new ModelBettercar2(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("pixel_15_technologies:textures/supercoche.png");
				}
			};
		});
	}

	/**
	 * Every box is attached to the single bone, so drawing that bone draws the whole car; changing
	 * the shape means editing the literal offsets and sizes below.
	 */
	public static class ModelBettercar2 extends EntityModel<Entity> {
		private final ModelRenderer bone;

		public ModelBettercar2() {
			field_78090_t = 128;
			field_78089_u = 128;
			bone = new ModelRenderer(this);
			bone.func_78793_a(-9.0F, 10.0625F, 6.5625F);
			// Each line picks a texture offset with func_78784_a and adds one box with
			// func_228303_a_; boxes that reuse the same offset, such as 104,116 here and for the
			// other three at the end, share the same texture region.
			bone.func_78784_a(104, 116).func_228303_a_(0.0F, 9.9375F, -22.5625F, 4.0F, 4.0F, 8.0F, 0.0F, true);
			bone.func_78784_a(54, 109).func_228303_a_(0.0F, -4.0625F, 1.4375F, 18.0F, 14.0F, 5.0F, 0.0F, false);
			bone.func_78784_a(0, 75).func_228303_a_(0.0F, -4.0625F, -14.5625F, 1.0F, 14.0F, 16.0F, 0.0F, false);
			bone.func_78784_a(0, 75).func_228303_a_(17.0F, -4.0625F, -14.5625F, 1.0F, 14.0F, 16.0F, 0.0F, true);
			bone.func_78784_a(0, 58).func_228303_a_(1.0F, 8.9375F, -14.5625F, 16.0F, 1.0F, 16.0F, 0.0F, false);
			bone.func_78784_a(88, 97).func_228303_a_(4.0F, 6.9375F, -12.5625F, 10.0F, 2.0F, 10.0F, 0.0F, false);
			bone.func_78784_a(104, 81).func_228303_a_(4.0F, -5.0625F, -2.5625F, 10.0F, 14.0F, 2.0F, 0.0F, false);
			bone.func_78784_a(0, 105).func_228303_a_(0.0F, -4.0625F, -23.5625F, 18.0F, 14.0F, 9.0F, 0.0F, false);
			bone.func_78784_a(124, 75).func_228303_a_(18.0F, 4.9375F, -23.5625F, 1.0F, 5.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(124, 75).func_228303_a_(-1.0F, 4.9375F, -23.5625F, 1.0F, 5.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(86, 70).func_228303_a_(-1.0F, 8.9375F, -24.5625F, 20.0F, 1.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(72, 100).func_228303_a_(3.0F, 2.9375F, -24.5625F, 12.0F, 6.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(45, 109).func_228303_a_(2.0F, -2.0625F, -24.5625F, 4.0F, 4.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(45, 104).func_228303_a_(2.0F, -2.0625F, 6.4375F, 4.0F, 4.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(45, 109).func_228303_a_(12.0F, -2.0625F, -24.5625F, 4.0F, 4.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(45, 104).func_228303_a_(12.0F, -2.0625F, 6.4375F, 4.0F, 4.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(86, 70).func_228303_a_(-1.0F, 8.9375F, 6.4375F, 20.0F, 1.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(124, 75).func_228303_a_(18.0F, 4.9375F, -3.5625F, 1.0F, 5.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(124, 75).func_228303_a_(-1.0F, 4.9375F, -3.5625F, 1.0F, 5.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(124, 75).func_228303_a_(18.0F, 4.9375F, -14.5625F, 1.0F, 5.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(124, 75).func_228303_a_(-1.0F, 4.9375F, -14.5625F, 1.0F, 5.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(106, 72).func_228303_a_(-1.0F, 4.9375F, -22.5625F, 1.0F, 1.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(106, 72).func_228303_a_(18.0F, 4.9375F, -22.5625F, 1.0F, 1.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(106, 72).func_228303_a_(-1.0F, 4.9375F, -2.5625F, 1.0F, 1.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(106, 72).func_228303_a_(18.0F, 4.9375F, -2.5625F, 1.0F, 1.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(84, 72).func_228303_a_(18.0F, 8.9375F, -13.5625F, 1.0F, 1.0F, 10.0F, 0.0F, false);
			bone.func_78784_a(84, 72).func_228303_a_(-1.0F, 8.9375F, -13.5625F, 1.0F, 1.0F, 10.0F, 0.0F, false);
			bone.func_78784_a(124, 75).func_228303_a_(18.0F, 4.9375F, 5.4375F, 1.0F, 5.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(124, 75).func_228303_a_(-1.0F, 4.9375F, 5.4375F, 1.0F, 5.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(56, 8).func_228303_a_(0.0F, -18.0625F, -15.5625F, 18.0F, 1.0F, 18.0F, 0.0F, false);
			bone.func_78784_a(118, 27).func_228303_a_(0.0F, -17.0625F, -1.5625F, 1.0F, 13.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(114, 27).func_228303_a_(17.0F, -17.0625F, -15.5625F, 1.0F, 13.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(26, 13).func_228303_a_(1.0F, -17.0625F, -15.5625F, 16.0F, 13.0F, 0.0F, 0.0F, false);
			bone.func_78784_a(26, 13).func_228303_a_(1.0F, -17.0625F, 2.4375F, 16.0F, 13.0F, 0.0F, 0.0F, false);
			bone.func_78784_a(118, 27).func_228303_a_(17.0F, -17.0625F, -1.5625F, 1.0F, 13.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(18.0F, -17.0625F, -14.5625F, 0.0F, 13.0F, 13.0F, 0.0F, true);
			bone.func_78784_a(0, 0).func_228303_a_(0.0F, -17.0625F, -14.5625F, 0.0F, 13.0F, 13.0F, 0.0F, false);
			bone.func_78784_a(114, 27).func_228303_a_(0.0F, -17.0625F, -15.5625F, 1.0F, 13.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(104, 116).func_228303_a_(14.0F, 9.9375F, -22.5625F, 4.0F, 4.0F, 8.0F, 0.0F, false);
			bone.func_78784_a(104, 116).func_228303_a_(0.0F, 9.9375F, -2.5625F, 4.0F, 4.0F, 8.0F, 0.0F, true);
			bone.func_78784_a(104, 116).func_228303_a_(14.0F, 9.9375F, -2.5625F, 4.0F, 4.0F, 8.0F, 0.0F, false);
		}

		/**
		 * Left empty, so the model has no animation: the entity, limb and head arguments never
		 * change any part.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// The red, green, blue and alpha arguments are not passed on; only light and overlay
			// reach the bone.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			// Writes x, y and z straight into the renderer's three fields with no conversion, so
			// callers must pass values in whatever unit those fields use.
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}

	public static class CustomEntity extends CreatureEntity {

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Relies on the static type already being set by initElements; if it were still null,
			// the entity would be built with a null type.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses the Forge spawning packet so the client side can build the entity through the
			// custom client factory set in initElements.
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

		// The car never despawns on its own
		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public double func_70042_X() {
			// Reports half a block less than the value the superclass computes.
			return super.func_70042_X() - 0.5;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);

		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The sound is looked up in the Forge registry by name on every call, not cached; the
			// anvil sound below works the same way.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.metal.break"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.hit"));
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// The superclass runs first; the procedure is then handed this entity's coordinates at
			// the time of the call.
			super.func_70645_a(source);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			{
				{
					// The procedure reads its inputs from this map by key, so the names "x", "y",
					// "z" and "world" must match what it expects; the coordinates go in as boxed
					// doubles.
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					$_dependencies.put("world", field_70170_p);
					CarEntityDiesProcedure.executeProcedure($_dependencies);
				}
			}
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			// Interaction always returns true, so the click is always treated as handled.
			super.func_184645_a(sourceentity, hand);
			// Every click passes the clicking player to func_184220_m with this car, whatever hand
			// was used and whatever the superclass call returned.
			sourceentity.func_184220_m(this);
			return true;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0);
		}

		@Override
		public void func_213352_e(Vec3d dir) {
			// Only the first passenger steers; any others have no effect on movement.
			Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
			if (this.func_184207_aI()) {
				// Steered by the rider's facing and forward input
				this.field_70177_z = entity.field_70177_z;
				this.field_70126_B = this.field_70177_z;
				// Pitch follows the rider at half strength, e.g. a rider pitch of 30 gives the car
				// 15.
				this.field_70125_A = entity.field_70125_A * 0.5f;
				this.func_70101_b(this.field_70177_z, this.field_70125_A);
				this.field_70747_aH = this.func_70689_ay() * 0.15F;
				this.field_70761_aq = entity.field_70177_z;
				this.field_70759_as = entity.field_70177_z;
				this.field_70138_W = 1F;
				if (entity instanceof LivingEntity) {
					// The speed comes from the attribute set to 0.3 in func_110147_ax, so changing
					// that value changes driving speed.
					this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
					float forward = ((LivingEntity) entity).field_191988_bg;
					// Sideways input is always zeroed, so the car only moves forward or backward
					// along the rider's facing.
					float strafe = 0;
					super.func_213352_e(new Vec3d(strafe, 0, forward));
				}
				this.field_184618_aE = this.field_70721_aZ;
				double d1 = this.func_226277_ct_() - this.field_70169_q;
				double d0 = this.func_226281_cx_() - this.field_70166_s;
				// Horizontal distance moved this tick, times 4, capped at 1; for example moving
				// 0.1 blocks gives sqrt(0.01) * 4 = 0.4.
				float f1 = MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0f;
				if (f1 > 1.0f) {
					f1 = 1.0f;
				}
				// Eases toward the target by 40 percent per tick: starting from 0 with a target of
				// 0.4 gives 0.16, then 0.256, and so on; the result is added to field_184619_aG
				// below.
				this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4f;
				this.field_184619_aG += this.field_70721_aZ;
			} else {
				// With no rider the car goes back to 0.5 and 0.02 for these two fields and passes
				// the given direction to the superclass unchanged.
				this.field_70138_W = 0.5F;
				this.field_70747_aH = 0.02f;
				super.func_213352_e(dir);
			}
		}
	}
}
