/*
 * A GeckoLib-animated item that shows the player's block coordinates, with a page-turn sound,
 * after one second of holding, in any dimension. On the server, use() gives the stack an animation
 * id and triggers the one-shot "use" animation, then starts the hold. When the 20 ticks run out,
 * finishUsingItem sends the position to the action bar. The single controller has no idle loop, so
 * the model only animates when triggered, and the client draws it through a lazily built renderer.
 */
package com.zalletro.itoneo.item.custom.viator;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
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
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class ViatorItem extends Item implements GeoItem {

    /**
     * The one-shot animation named "use", which is played once and triggered by the same key.
     */
    private static final RawAnimation ACTIVATE_ANIM = RawAnimation.begin().thenPlay("use");

    /**
     * Shared by every stack of this single item instance; per-stack state follows the id assigned
     * in use().
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ViatorItem(Properties properties) {
        super(properties);

        // Register the item as being synced, so that changes trigger a sync packet
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public int getUseDuration(ItemStack itemStack, LivingEntity livingEntity) {
        // The game calls finishUsingItem after 20 ticks, one second, of continuous use; an early
        // release gives no report.
        return 20; // 1 second animation
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        // There is no dimension check, so any player on the server gets the report wherever they
        // are.
        if (livingEntity instanceof Player player && !level.isClientSide()) {
            int x = livingEntity.getBlockX();
            int z = livingEntity.getBlockZ();
            int y = livingEntity.getBlockY();

            // The order is X, Z, then Y; for example, a player standing at block 10, 64, -3 sees
            // "X:10 Z:-3 Y:64".
            player.displayClientMessage(
                    Component.literal("My position is X:" + x + " Z:" + z + " Y:" + y),
                    true
            );

            player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0f, 1.0f);
        }

        // The same stack is returned, so nothing is used up.
        return itemStack;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private ViatorItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                if (this.renderer == null)
                    this.renderer = new ViatorItemRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The STOP predicate leaves the model still between uses, and the controller name
        // "controller" and key "use" must match the triggerAnim call in use.
        controllers.add(
                new AnimationController<>(this, "controller", 0, state -> PlayState.STOP)
                        .triggerableAnim("use", ACTIVATE_ANIM)
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Trigger the activation animation on the server side
        if (level instanceof ServerLevel serverLevel) {
            // Send animation trigger to all clients tracking this player
            triggerAnim(player, GeoItem.getOrAssignId(player.getItemInHand(hand), serverLevel),
                       "controller", "use");
        }

        // Begins the hold on client and server, and consume marks the click as handled.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
