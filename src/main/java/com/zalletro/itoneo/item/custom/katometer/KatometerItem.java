/*
 * Defines a held instrument. use starts a hold of getUseDuration ticks; when the hold runs out,
 * finishUsingItem reports the position and returns the stack unchanged, so nothing is consumed.
 * GeckoLib draws the item through a renderer made on first request and one controller that loops
 * one animation, with animation state kept in the cache.
 */
package com.zalletro.itoneo.item.custom.katometer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Held item with a GeckoLib model. Finishing a full hold shows the holder's X and Z block
 * coordinates, but only in the Nether.
 */
public final class KatometerItem extends Item implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public KatometerItem(Properties properties) {
        super(properties);

        // Register the item as being synced, so that changes trigger a sync packet
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public int getUseDuration(ItemStack itemStack, LivingEntity livingEntity) {
        // Twenty ticks, one second at the normal tick rate; letting go sooner ends the hold
        // without calling finishUsingItem, so nothing is shown.
        return 20;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // Shows the shield-blocking arm pose while the item is held.
        return UseAnim.BLOCK;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        // Acts only on the server, for a player, in the Nether.
        if (livingEntity instanceof Player player && !level.isClientSide() && level.dimension() == Level.NETHER) {
            // Block coordinates floor the position, so X 12.5 gives 12 and Z -3.2 gives -4.
            int x = livingEntity.getBlockX();
            int z = livingEntity.getBlockZ();

            // true sends the text to the action bar rather than to chat.
            player.displayClientMessage(Component.literal("My position is X:" + x + " Z:" + z), true);
            player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0f, 1.0f);
        }

        return itemStack;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private KatometerItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                // Built on first request and then reused, so no renderer is made until the item is
                // drawn.
                if (this.renderer == null)
                    this.renderer = new KatometerItemRenderer();

                return this.renderer;
            }
        });
    }

    private PlayState predicate(AnimationState<KatometerItem> animationState) {
        // Sets the same looping animation on every call, whether or not the item is in use, so the
        // model animates all the time; CONTINUE keeps the controller running.
        animationState.getController().setAnimation(RawAnimation.begin().then("katometer", Animation.LoopType.LOOP));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Zero transition ticks means the controller switches animations without blending.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Begins the hold that leads to finishUsingItem; the result is CONSUME with the held
        // stack, which is not changed.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
