package com.example.heartmod.shrine;

import com.example.heartmod.HeartMod;
import com.example.heartmod.HeartModConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * Sells a shrine altar's effect for Heart Crystals. The first use of an altar shows the offer; a
 * second use of the same altar, for the same offer, while that message is shown, buys it. Offers
 * are kept in memory only.
 */
public class ShrineInteractionHandler {

    /**
     * Ticks an offer stays open: the 90-tick burst of its action-bar message.
     */
    private static final long CONFIRM_TICKS = 90;

    private record Offer(BlockPos pos, int amplifier, long expiresAt) {}

    private static final Map<UUID, Offer> PENDING_OFFERS = new HashMap<>();

    public static void register() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            BlockPos pos = hitResult.getBlockPos();
            ShrineEffectType type = ModShrineBlocks.getEffectType(level.getBlockState(pos).getBlock());
            if (type == null) return InteractionResult.PASS;
            // Only the server sells; on the client the use is simply handled.
            if (player instanceof ServerPlayer serverPlayer) interact(serverPlayer, pos, type, level.getGameTime());
            return InteractionResult.SUCCESS;
        });
    }

    private static void interact(ServerPlayer player, BlockPos pos, ShrineEffectType type, long now) {
        HeartMod mod = HeartMod.getInstance();
        HeartModConfig config = mod.getConfig();
        // Example: JUMP_BOOST gives "Jump boost".
        String name = type.name().charAt(0) + type.name().substring(1).toLowerCase().replace('_', ' ');

        // The offer is the next level above the one the player has.
        MobEffectInstance current = player.getEffect(type.effect());
        int amplifier;
        if (current == null) {
            amplifier = ShrineEffectType.AMPLIFIER;
        } else if (config.shrineLevelTwoEnabled && current.getAmplifier() < type.maxAmplifier()) {
            amplifier = current.getAmplifier() + 1;
        } else {
            mod.sendPriorityActionBar(player, "§eYou already have " + name + " " + numeral(current.getAmplifier()),
                    HeartMod.PRIORITY_ALREADY_HAVE);
            return;
        }

        int price = levelOnePrice(config, type, pos);
        // Example: 9 crystals with the 2.3 multiplier gives 20.7, rounded to 21.
        if (amplifier > ShrineEffectType.AMPLIFIER) price = Math.round(price * config.shrineLevelTwoCostMultiplier);

        // Any use ends the pending offer; only a matching one still open confirms.
        Offer pending = PENDING_OFFERS.remove(player.getUUID());
        if (pending == null || !pending.pos().equals(pos) || pending.amplifier() != amplifier || now >= pending.expiresAt()) {
            PENDING_OFFERS.put(player.getUUID(), new Offer(pos, amplifier, now + CONFIRM_TICKS));
            mod.sendPriorityActionBar(player, "§e" + name + " " + numeral(amplifier) + " §7for §c" + price
                    + " Heart Crystals §7- use again to confirm", HeartMod.PRIORITY_PENDING_CONFIRM);
            return;
        }

        if (!mod.spendCrystals(player, price)) {
            mod.sendPriorityActionBar(player, "§cNot enough Heart Crystals: §7need " + price + ", you have "
                    + mod.getCrystalCount(player), HeartMod.PRIORITY_INSUFFICIENT);
            return;
        }
        player.addEffect(new MobEffectInstance(type.effect(), MobEffectInstance.INFINITE_DURATION, amplifier));
        mod.sendPriorityActionBar(player, "§a" + name + " " + numeral(amplifier) + " purchased §7for " + price
                + " Heart Crystals", HeartMod.PRIORITY_PURCHASED);
    }

    /**
     * The base cost plus an offset from -variance to +variance drawn from a random seeded by the
     * altar's position, so one altar always asks the same. Never less than 1.
     */
    private static int levelOnePrice(HeartModConfig config, ShrineEffectType type, BlockPos pos) {
        int variance = config.shrinePriceVariance;
        int offset = RandomSource.create(pos.asLong()).nextIntBetweenInclusive(-variance, variance);
        return Math.max(1, type.getBaseCost(config) + offset);
    }

    /**
     * Amplifier 0 is level I, amplifier 1 level II.
     */
    private static String numeral(int amplifier) {
        return "I".repeat(amplifier + 1);
    }
}
