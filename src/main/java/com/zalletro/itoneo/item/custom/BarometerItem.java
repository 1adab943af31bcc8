package com.zalletro.itoneo.item.custom;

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

/**
 * Reports the holder's block Y after one second of continuous use.
 */
public class BarometerItem extends Item {

    public BarometerItem(Properties properties) {
        super(properties);
    }

    //how long the item will be used for
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity livingEntity) {
        // 20 ticks is one second; finishUsingItem runs only if use lasts the whole time.
        return 20;
    }

    //the action that will be performed when it's being used
    //non-ranged weapon blocking animation
    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity livingEntity) {

        //make a check so it will only be activated by a player
        if (livingEntity instanceof Player player){
            // Only the server sends the message and sound, so each completed use reports once.
            if (!level.isClientSide()){
                int y = livingEntity.getBlockY();

                // true shows the text above the hotbar instead of in chat.
                player.displayClientMessage(Component.literal("My height is " + y), true);
                player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0f, 1.0f);
            }
        }
        // The same stack is returned, so nothing is consumed.
        return itemStack;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

}
