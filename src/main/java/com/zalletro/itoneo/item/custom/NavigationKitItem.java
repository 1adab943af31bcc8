package com.zalletro.itoneo.item.custom;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

public class NavigationKitItem extends Item {
    /**
     * 1200 ticks is 60 seconds. Holding that long ends in finishUsingItem, which only plays the
     * stop sound; readings come only from releaseUsing.
     */
    public static final int USE_DURATION = 1_200;
    public static final float ZOOM_FOV_MODIFIER = 0.1F;

    public NavigationKitItem(Properties properties){
        super(properties);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity livingEntity){
        return USE_DURATION;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack){
        return UseAnim.SPYGLASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand){
        player.playSound(SoundEvents.SPYGLASS_USE, 1.0f, 1.0f);
        player.awardStat(Stats.ITEM_USED.get(this));
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        this.stopUsing(livingEntity);
        return itemStack;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int remainingUseTicks)  {
        // Normally finds the user itself; if no player is within one block, nothing is reported.
        Player player = level.getNearestPlayer(livingEntity, 1.0D);
        if (player == null) {
            return;
        }

        //sextant: check for dimension == the overworld
        if (level.dimension() == Level.OVERWORLD){

            //send chat message according to where the player is looking
            int x = livingEntity.getBlockX();
            int z = livingEntity.getBlockZ();
            int y = livingEntity.getBlockY();

            //get the sun angle
            double skyAng = level.getSunAngle(1.0F);
            //check the player's pitch and yaw
            float pitch = livingEntity.getXRot();
            // Yaw is wrapped into [-180, 180), so the ±90 checks below cover both facing
            // directions.
            float yaw = Mth.wrapDegrees(livingEntity.getYRot());

            //skyAng is calculated in radians; it needs to be converted to degrees
            //circle = 360, half circle = 180
            skyAng = Math.round(Math.toDegrees(skyAng));
            // This is the opposite side of the circle, e.g. 250 gives 430, then 70. Exactly 360 is
            // kept, since only values above 360 wrap.
            double skyAngN = skyAng + 180;
            if (skyAngN > 360){
                skyAngN = skyAngN % 360;
            }

            //send a message based on where the player is looking
            //adjust pitch number to match the sun
            //adjust pitch for opposite direction as well
            if(yaw > 0){
                pitch = Math.round(pitch) + 90;
            }
            if(yaw < 0){
                pitch = pitch - 90;
                pitch = Math.abs(pitch);
                pitch = pitch + 180;
                pitch = Math.round(pitch);
            }

            yaw = Math.round(yaw);

            //looking straight at the sun or a mirrored image of the sun (either ½ circle away/ reflected across the y axis)
            if((yaw >= 88 && yaw <= 92) && (pitch >= skyAng - 2 && pitch <= skyAng + 2)
                    || (yaw >= -92 && yaw <= -88) && (pitch >= skyAng - 2 && pitch <= skyAng + 2)
                    || (yaw >= 88 && yaw <= 92) && (pitch >= skyAngN - 2 && pitch <= skyAngN + 2)
                    || (yaw >= -92 && yaw <= -88) && (pitch >= skyAngN - 2 && pitch <= skyAngN + 2)
            ) {
                if (!level.isClientSide) {
                    player.displayClientMessage(Component.literal("My position is X:" + x + " Z:" + z + "And my height is " + y), true);
                    player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0f, 1.0f);
                }
            }
            else {
                if (!level.isClientSide) {
                    player.displayClientMessage(Component.literal("My height is " + y), true);
                    player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0f, 1.0f);
                }
                // This stop sound plays on both sides and only when there is no match.
                player.playSound(SoundEvents.SPYGLASS_STOP_USING, 1.0f, 1.0f);
            }

        }
        else {
            player.playSound(SoundEvents.SPYGLASS_STOP_USING, 1.0f, 1.0f);
        }

    }

    private void stopUsing(LivingEntity user) {
        user.playSound(SoundEvents.SPYGLASS_STOP_USING, 1.0f, 1.0f);
    }

    /**
     * Answers only the default spyglass abilities, so code checking for them treats this item as a
     * spyglass.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        //make sure this is a default spyglass action
        return ItemAbilities.DEFAULT_SPYGLASS_ACTIONS.contains(itemAbility);
    }

}
