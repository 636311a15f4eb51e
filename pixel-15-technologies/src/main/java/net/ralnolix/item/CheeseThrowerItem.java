/*
 * Registers a ranged item "cheesethrower" and a small projectile entity type, and fires that
 * projectile from onUsingTick. On the server, for a player, onUsingTick looks for SliceCheeseItem
 * ammunition, calls the first shoot overload, damages the held item by 1 and takes one slice
 * unless the creative flag field_75098_d is set. The static item and arrow fields are injected by
 * ObjectHolder from the registry names used in initElements, and the client renderer from init
 * draws the projectile as a sprite. A second shoot overload aims at a given target with fixed
 * speed, spread, damage and knockback.
 */
package net.ralnolix.item;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.itemgroup.RalnoLixTabItemGroup;

@Pixel15TechnologiesModElements.ModElement.Tag
public class CheeseThrowerItem extends Pixel15TechnologiesModElements.ModElement {
	@ObjectHolder("pixel_15_technologies:cheesethrower")
	public static final Item item = null;
	/**
	 * Every ArrowCustomEntity built in shoot and by the packet constructor reads this, so
	 * projectiles can only be made after registry injection.
	 */
	@ObjectHolder("pixel_15_technologies:entitybulletcheesethrower")
	public static final EntityType arrow = null;

	public CheeseThrowerItem(Pixel15TechnologiesModElements instance) {
		super(instance, 31);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// Tracking range 64, update interval 1 and a 0.5f square size.
		elements.entities.add(
				() -> EntityType.Builder.func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
						.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
						.func_206830_a("entitybulletcheesethrower").setRegistryName("entitybulletcheesethrower"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Built with the game's item renderer, so the projectile is drawn from its IRendersAsItem
		// stack.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			// 100 goes through func_200918_c; each shot calls func_222118_a with 1 on the held
			// stack.
			super(new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab).func_200918_c(100));
			setRegistryName("cheesethrower");
		}
		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starts using the item in that hand and reports success; shots are fired in
			// onUsingTick.
			entity.func_184598_c(hand);
			return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}
		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}
		// Fires one cheese slice every tick while the item is being used
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Runs only on the server and only for players; other living users fire nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				// Asks ShootableItem.func_220005_a for a slice stack first; if that returns the
				// shared empty stack, compared by identity, it scans field_70462_a and takes the
				// first matching slot.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(SliceCheeseItem.item, 1).func_77973_b());
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(SliceCheeseItem.item, 1).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// The creative flag allows a shot even when no ammunition was found.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 2, damage 2, knockback 15; shoot doubles the power into a launch speed
					// of 4.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 2, 2, 15);
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						// Creative shots take no ammunition and are marked CREATIVE_ONLY.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// If slices can take damage, one unit is taken through func_96631_a and,
						// when that returns true, the stack shrinks by one and its damage resets
						// to 0; otherwise one slice is removed directly. Emptied stacks leave the
						// inventory.
						if (new ItemStack(SliceCheeseItem.item, 1).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b()) {
									entity.field_71071_by.func_184437_d(stack);
								}
							}
						} else {
							stack.func_190918_g(1);
							if (stack.func_190926_b()) {
								entity.field_71071_by.func_184437_d(stack);
							}
						}
					}
				}
				// Runs at the end of each server-side call for a player, whether or not a shot was
				// fired.
				entity.func_184597_cx();
			}
		}
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Uses the static arrow type, since the spawn packet supplies none.
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(SliceCheeseItem.item, 1);
		}

		/**
		 * Returns a new one-slice stack on each call, as func_184543_l does.
		 */
		protected ItemStack func_184550_j() {
			return new ItemStack(SliceCheeseItem.item, 1);
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the superclass handling, lowers the hit entity's func_85035_bI count by one.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			func_212360_k();
			// The projectile removes itself in the same tick field_70254_i becomes true.
			if (field_70254_i)
				func_70106_y();
		}
	}
	/**
	 * Launches along the shooter's look vector at speed power*2 with zero spread, then plays a
	 * sound at the shooter. Pitch is 1/(r*0.5+1)+power/2 with r in [0,1): for power 2, r of 0
	 * gives 2.0 and r near 1 gives about 1.67.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sand.place")), SoundCategory.PLAYERS, 1,
				1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Aims 1.1 below the target's eye height; the vertical component then gains 0.2 times the
		// horizontal distance, so a target 10 away adds 2.0.
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		// Speed 4.0 and spread 12.0 are fixed for every caller.
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 4.0F, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(2);
		entityarrow.func_70240_a(15);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sand.place")), SoundCategory.PLAYERS, 1,
				1 / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
