/*
 * A GeckoLib-animated item that shows the player's block coordinates on the action bar, with a
 * page-turn sound, after being held in use for a full second in the Nether. use() runs on the
 * server to tag the stack with a GeckoLib id and fire the one-shot activation animation, then
 * starts the hold. After 20 ticks the game calls finishUsingItem, which reports the position. Two
 * controllers run a looping idle animation and the triggerable activation, and the client draws
 * the item through a renderer that createGeoRenderer builds lazily.
 */
package com.zalletro.itoneo.item.custom.MultiKatometer;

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
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class MultiKatometerItem extends Item implements GeoItem {

    /**
     * Plays once rather than looping, and is registered under the key "activate" on the Activation
     * controller.
     */
    private static final RawAnimation ACTIVATE_ANIM = RawAnimation.begin().thenPlay("use.activate");

    /**
     * One cache serves the single shared item instance; the ids from GeoItem.getOrAssignId keep
     * each stack's animation state apart.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MultiKatometerItem(Properties properties) {
        super(properties);

        // Register the item as being synced, so that changes trigger a sync packet
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    /**
     * The game calls finishUsingItem once a use has lasted this many ticks; at 20 ticks per second
     * that is one second, and letting go sooner ends the use with no report.
     */
    @Override
    public int getUseDuration(ItemStack itemStack, LivingEntity livingEntity) {
        return 20; // 1 second animation
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        // Only players get a report, only on the server and only in the Nether; anywhere else the
        // hold still completes but nothing is shown.
        if (livingEntity instanceof Player player && !level.isClientSide() && level.dimension() == Level.NETHER) {
            int x = livingEntity.getBlockX();
            int z = livingEntity.getBlockZ();
            int y = livingEntity.getBlockY();

            // Passing true sends the text to the action bar instead of chat.
            player.displayClientMessage(
                    Component.literal("My position is X:" + x + " Y:" + y + " Z:" + z),
                    true
            );

            player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0f, 1.0f);
        }

        // The stack is returned unchanged, so using the item never uses it up.
        return itemStack;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private MultiKatometerItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                if (this.renderer == null)
                    this.renderer = new MultiKatometerItemRenderer();

                return this.renderer;
            }
        });
    }

    private PlayState predicate(AnimationState<MultiKatometerItem> animationState) {
        // The looping "katometer" animation is set each time the predicate runs, and returning
        // CONTINUE keeps it playing without a break.
        animationState.getController().setAnimation(RawAnimation.begin().then("katometer", Animation.LoopType.LOOP));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
        // Its predicate returns STOP, so this controller stays idle until the activate trigger
        // plays ACTIVATE_ANIM once; "Activation" and "activate" must match the names passed to
        // triggerAnim in use.
        controllers.add(new AnimationController<>(this, "Activation", 0, state -> PlayState.STOP)
                .triggerableAnim("activate", ACTIVATE_ANIM));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Trigger the activation animation on the server side
        if (level instanceof ServerLevel serverLevel) {
            // Send animation trigger to all clients tracking this player
            triggerAnim(player, GeoItem.getOrAssignId(player.getItemInHand(hand), serverLevel),
                       "Activation", "activate");
        }

        // Starts the 20-tick hold on both sides, and consume marks the click as handled.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
