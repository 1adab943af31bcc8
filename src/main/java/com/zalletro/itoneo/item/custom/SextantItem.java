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

/**
 * Works like a spyglass. Releasing it in the overworld while aiming at the sun, or at its opposite
 * point, shows the block X and Z.
 */
public class SextantItem extends Item {
    /**
     * 1200 ticks is 60 seconds. Use that runs the full time ends in finishUsingItem, which gives
     * no reading.
     */
    public static final int USE_DURATION = 1_200;
    public static final float ZOOM_FOV_MODIFIER = 0.1F;

    public SextantItem(Properties properties){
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
        // Normally the user itself; without a player within one block, nothing happens.
        Player player = level.getNearestPlayer(livingEntity, 1.0D);
        if (player == null) {
            return;
        }

        //sextant: check for dimension == the overworld
        if (level.dimension() == Level.OVERWORLD){

            //send chat message according to where the player is looking
            int x = livingEntity.getBlockX();
            int z = livingEntity.getBlockZ();

            //get the sun angle
            double skyAng = level.getSunAngle(1.0F);
            //check the player's pitch and yaw
            float pitch = livingEntity.getXRot();
            // Wrapped into [-180, 180) so the yaw windows at +90 and -90 can be tested directly.
            float yaw = Mth.wrapDegrees(livingEntity.getYRot());

            //skyAng is calculated in radians; it needs to be converted to degrees
            //circle = 360, half circle = 180
            skyAng = Math.round(Math.toDegrees(skyAng));
            // Opposite sun angle, e.g. 200 gives 380, then 20. 360 itself is kept.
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
                // The coordinates are sent only from the server.
                if (!level.isClientSide) {
                    player.displayClientMessage(Component.literal("My position is X:" + x + " Z:" + z), true);
                    player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0f, 1.0f);
                }
            }
            else {
                player.playSound(SoundEvents.SPYGLASS_STOP_USING, 1.0f, 1.0f);
            }

        }
        else {
            player.playSound(SoundEvents.SPYGLASS_STOP_USING, 1.0f, 1.0f);
        }

    }

    //spyglass stop-using sound
    private void stopUsing(LivingEntity user) {
        user.playSound(SoundEvents.SPYGLASS_STOP_USING, 1.0f, 1.0f);
    }

    /**
     * Only the default spyglass abilities are reported as supported.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        //make sure this is a default spyglass action
        return ItemAbilities.DEFAULT_SPYGLASS_ACTIONS.contains(itemAbility);
    }

}
