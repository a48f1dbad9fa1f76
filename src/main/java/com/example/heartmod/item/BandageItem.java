package com.example.heartmod.item;

import com.example.heartmod.HeartMod;
import com.example.heartmod.HeartModConfig;

import java.util.function.BiConsumer;
import java.util.function.ToIntFunction;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A bandage: using one takes its configured use time in ticks, then heals its configured health
 * points (as bed healing does) and takes one from the stack. The config is read on each use.
 */
public class BandageItem extends Item {

    private final ToIntFunction<HeartModConfig> timeUse;
    private final ToIntFunction<HeartModConfig> healAmount;
    /**
     * Seconds of Slowness given when the bandage is used; 0 gives none.
     */
    private final ToIntFunction<HeartModConfig> slownessSeconds;
    /**
     * Counts the use towards the advancements of this bandage.
     */
    private final BiConsumer<HeartMod, ServerPlayer> onUse;

    public BandageItem(Properties properties, ToIntFunction<HeartModConfig> timeUse,
            ToIntFunction<HeartModConfig> healAmount, ToIntFunction<HeartModConfig> slownessSeconds,
            BiConsumer<HeartMod, ServerPlayer> onUse) {
        super(properties);
        this.timeUse = timeUse;
        this.healAmount = healAmount;
        this.slownessSeconds = slownessSeconds;
        this.onUse = onUse;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return timeUse.applyAsInt(HeartMod.getInstance().getConfig());
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Only the server heals and counts the use.
        if (entity instanceof ServerPlayer player) {
            HeartMod mod = HeartMod.getInstance();
            HeartModConfig config = mod.getConfig();
            player.heal(healAmount.applyAsInt(config));
            int slowness = slownessSeconds.applyAsInt(config);
            if (slowness > 0) player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, slowness * 20));
            stack.shrink(1);
            onUse.accept(mod, player);
        }
        return stack;
    }
}
