/*
 * Registers a creature entity type named "wooden_wagon" and, on the client, a mob renderer that
 * draws it with the Modelvagoneta box model and one fixed texture. registerModels relies on
 * initElements having assigned the static entity field first, because the renderer is registered
 * against that field. CustomEntity turns away some damage sources and, when a player interacts
 * with it, has the player call func_184220_m on it. In func_213352_e it follows the first
 * passenger's yaw and forward input while func_184207_aI holds, and otherwise falls back to the
 * default movement.
 */
package net.ralnolix.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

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

@Pixel15TechnologiesModElements.ModElement.Tag
public class WoodenWagonEntity extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Null until initElements builds the type; the packet constructor of CustomEntity and
	 * registerModels both read it from here.
	 */
	public static EntityType entity = null;

	public WoodenWagonEntity(Pixel15TechnologiesModElements instance) {
		super(instance, 186);
		// Registering this instance on the mod event bus is what lets the @SubscribeEvent method
		// registerModels receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// MONSTER classification, velocity updates on, tracking range 256, update interval 3 and a
		// 1f by 1f size; the packet constructor is the client factory, so spawns received over the
		// network go through CustomEntity(SpawnEntity, World).
		entity = EntityType.Builder.func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(256).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(1f, 1f).func_206830_a("wooden_wagon")
				.setRegistryName("wooden_wagon");
		// A supplier, so the registry step reads whatever entity holds when it runs, not its value
		// now.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Shadow size 0.5f; the anonymous renderer returns the same texture location for every
		// entity it draws.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> new MobRenderer(renderManager, new Modelvagoneta(), 0.5f) {
			public ResourceLocation func_110775_a(Entity entity) {
				return new ResourceLocation("pixel_15_technologies:textures/vagoneta.png");
			}
		});
	}

	public static class CustomEntity extends CreatureEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Uses the static type rather than one from the packet, so it depends on initElements
			// having run.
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
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		protected void func_184651_r() {
			super.func_184651_r();
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public double func_70042_X() {
			// A fixed 0.5 below the superclass value, whatever the entity's size.
			return super.func_70042_X() - 0.5;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looked up by name in the Forge registry on every call rather than cached.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.hit"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break"));
		}

		/**
		 * Returns false without calling super when the immediate source is an arrow or a thrown
		 * potion, or when the source is one of three DamageSource constants compared by identity;
		 * every other source reaches the superclass with the amount unchanged.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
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
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			// The superclass result is thrown away and the method reports true after the player
			// calls func_184220_m with this entity.
			super.func_184645_a(sourceentity, hand);
			sourceentity.func_184220_m(this);

			return true;
		}

		@Override
		protected void func_110147_ax() {
			// Super runs first so the attributes exist; the next three are only set when present,
			// while field_111264_e is registered when missing so the unconditional set at the end
			// cannot hit null.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0);
		}

		public void func_213352_e(Vec3d dir) {
			// First entry of func_184188_bt, or null when that list is empty.
			Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
			// entity is read in this branch without a null check, so the branch relies on
			// func_184207_aI only holding while func_184188_bt is non-empty.
			if (this.func_184207_aI()) {
				this.field_70177_z = entity.field_70177_z;
				this.field_70126_B = this.field_70177_z;
				// field_70125_A takes half the passenger's value, while field_70177_z is copied
				// unchanged here and into field_70761_aq and field_70759_as.
				this.field_70125_A = entity.field_70125_A * 0.5F;
				this.func_70101_b(this.field_70177_z, this.field_70125_A);
				this.field_70747_aH = this.func_70689_ay() * 0.15F;
				this.field_70761_aq = entity.field_70177_z;
				this.field_70759_as = entity.field_70177_z;
				this.field_70138_W = 1.0F;
				if (entity instanceof LivingEntity) {
					// Speed comes from field_111263_d, which func_110147_ax sets to 0.2.
					this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
					float forward = ((LivingEntity) entity).field_191988_bg;
					// Only the passenger's field_191988_bg becomes input; the sideways part is
					// fixed at 0.
					float strafe = 0;
					super.func_213352_e(new Vec3d(strafe, 0, forward));
				}
				this.field_184618_aE = this.field_70721_aZ;
				double d1 = this.func_226277_ct_() - this.field_70169_q;
				double d0 = this.func_226281_cx_() - this.field_70166_s;
				// Horizontal distance since the previous position, times 4 and capped at 1: moving
				// 0.1 gives 0.4, moving 0.3 gives 1.2, capped to 1.0.
				float f1 = MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0F;
				if (f1 > 1.0F) {
					f1 = 1.0F;
				}
				// Eases field_70721_aZ 40% of the way toward f1 each call: starting at 0 with f1
				// at 1.0 it becomes 0.4, then 0.64.
				this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4F;
				this.field_184619_aG += this.field_70721_aZ;
			} else {
				// With no controlling passenger these two fields go back to 0.5F and 0.02F and the
				// given dir is passed on unchanged.
				this.field_70138_W = 0.5F;
				this.field_70747_aH = 0.02F;
				super.func_213352_e(dir);
			}
		}
	}

	/**
	 * Box model on a 64 by 64 texture; every cube hangs from one bone pivoted at 9, 22, -9.
	 */
	public static class Modelvagoneta extends EntityModel<Entity> {
		private final ModelRenderer bone;

		public Modelvagoneta() {
			field_78090_t = 64;
			field_78089_u = 64;

			bone = new ModelRenderer(this);
			bone.func_78793_a(9.0F, 22.0F, -9.0F);
			// Two 18 by 16 by 1 panels at z 0 and z 17 share texture offset 26, 0; the next two
			// 1-wide panels at x -1 and -18 close the sides, and a 16 by 1 by 16 slab at y -1
			// forms the floor.
			bone.func_78784_a(26, 0).func_228303_a_(-18.0F, -16.0F, 0.0F, 18.0F, 16.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(26, 0).func_228303_a_(-18.0F, -16.0F, 17.0F, 18.0F, 16.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 15).func_228303_a_(-1.0F, -16.0F, 1.0F, 1.0F, 16.0F, 16.0F, 0.0F, false);
			bone.func_78784_a(0, 15).func_228303_a_(-18.0F, -16.0F, 1.0F, 1.0F, 16.0F, 16.0F, 0.0F, false);
			bone.func_78784_a(0, 47).func_228303_a_(-17.0F, -1.0F, 1.0F, 16.0F, 1.0F, 16.0F, 0.0F, false);
			// Four 2 by 2 by 4 blocks below the floor at y 0, at x -3 and -17, each at z 1 and z
			// 13.
			bone.func_78784_a(0, 57).func_228303_a_(-3.0F, 0.0F, 1.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(0, 57).func_228303_a_(-3.0F, 0.0F, 13.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(0, 51).func_228303_a_(-17.0F, 0.0F, 1.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(0, 51).func_228303_a_(-17.0F, 0.0F, 13.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			// The color and alpha arguments are not forwarded to the bone.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
