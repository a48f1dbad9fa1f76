/*
 * Ties each player's maximum health to the number of heart crystals in their inventory and runs a
 * crystal-based death penalty, bed healing, repeated action-bar messages and mod advancements on a
 * Fabric server. All per-player state is held in memory in maps keyed by UUID, and timing uses the
 * serverTicks counter advanced in onServerTick. On death, ALLOW_DEATH snapshots the crystal count
 * and sends the expected losses to the client. onChooseDropInventory, called from outside this
 * class, may mark a drop choice. COPY_FROM then applies either the full loss or the reduced loss
 * plus an inventory drop.
 */
package com.example.heartmod;

import com.example.heartmod.item.ModItemGroups;
import com.example.heartmod.item.ModItems;
import com.example.heartmod.loot.ModLoot;
import com.example.heartmod.network.DeathPenaltyInfoPayload;
import com.example.heartmod.network.ModNetworking;
import com.example.heartmod.shrine.ModShrineBlocks;
import com.example.heartmod.shrine.ShrineInteractionHandler;
import com.example.heartmod.worldgen.ModStructures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;

public class HeartMod implements ModInitializer {

    public static final String MOD_ID = "heartmod";
    /**
     * Set in onInitialize, so getInstance returns null before the mod initializer has run.
     */
    private static HeartMod INSTANCE;
    private HeartModConfig config;

    // Crystal tracking
    private final Map<UUID, Integer> previousCrystalCounts = new HashMap<>();
    /**
     * Server tick of the last detected change in crystal count, used to delay health reduction
     * after crystals are lost.
     */
    private final Map<UUID, Long> lastCrystalChangeTick = new HashMap<>();

    // ActionBar priority system
    private final Map<UUID, Long> penaltyMessageSuppressedUntil = new HashMap<>();

    // Healing tracking
    private final Map<UUID, Integer> bandagesUsed = new HashMap<>();
    private final Map<UUID, Integer> improvisedBandagesUsed = new HashMap<>();
    private final Map<UUID, Integer> enhancedBandagesUsed = new HashMap<>();
    /**
     * Tick at which the current bed-healing interval began. An entry exists only while the player
     * is sleeping.
     */
    private final Map<UUID, Long> playerBedHealingStartTime = new HashMap<>();

    // Scheduler for actionbar bursts
    private final List<ScheduledActionBar> scheduledActionBars = new ArrayList<>();

    // ---- Death penalty state ----
    private final Map<UUID, Integer> pendingDeathPenalty = new HashMap<>(); // base crystals
    /**
     * UUIDs that chose to drop their inventory. Each entry is consumed by handleDeathPenalty.
     */
    private final Set<UUID> pendingDropChoice = new HashSet<>();

    // Global tick counters
    private long serverTicks = 0L;
    /**
     * Counts 0 to 9 so that health and achievement checks run once every 10 ticks.
     */
    private int tickCounter = 0;

    public static HeartMod getInstance() { return INSTANCE; }

    private static void sendActionBar(ServerPlayer player, String message) {
        player.connection.send(new ClientboundSetActionBarTextPacket(Component.literal(message)));
    }

    /**
     * One pending action-bar resend: the message goes to player once serverTicks reaches atTick.
     */
    private record ScheduledActionBar(UUID player, String message, long atTick) {}

    @Override
    public void onInitialize() {
        INSTANCE = this;
        System.out.println("[HeartMod] Initialization started...");

        AutoConfig.register(HeartModConfig.class, GsonConfigSerializer::new);
        config = AutoConfig.getConfigHolder(HeartModConfig.class).getConfig();

        // Registrations
        ModItems.registerItems();
        ModShrineBlocks.registerBlocks();
        ModStructures.registerStructures(); // registers structure types
        ModItemGroups.registerItemGroups();
        config.setHeartItem(ModItems.HEART_CRYSTAL);
        ModLoot.register();
        ModNetworking.register();
        ShrineInteractionHandler.register();

        // Lifecycle
        ServerLifecycleEvents.SERVER_STARTED.register(this::onServerStarted);

        // Respawn
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // Tracking is reset before health is recomputed so that the next periodic check sees
            // no crystal change.
            resetCrystalTracking(newPlayer);
            updateHealthFromCrystals(newPlayer);
        });

        // Join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            resetCrystalTracking(player);
            updateHealthFromCrystals(player);
        });

        // Prepare death choice BEFORE the inventory is touched/dropped
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            if (entity instanceof ServerPlayer sp) {
                prepareDeathPenalty(sp);
            }
            // Returning true never cancels the death. The hook is used only for its side effect.
            return true;
        });

        // Apply penalty or item drop after respawn
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // alive is true when the player is copied without dying, and then no penalty applies.
            // Tracking and health are refreshed in both cases.
            if (!alive) handleDeathPenalty(oldPlayer, newPlayer);
            resetCrystalTracking(newPlayer);
            updateHealthFromCrystals(newPlayer);
        });

        // Main server tick
        ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);

        // Broken heart: if the crystal is thrown into lava then the owner wins broken_heart advancement
        // Track only the player who threw the crystal (by entity owner)
        ServerTickEvents.END_LEVEL_TICK.register(level -> {
            for (ServerPlayer p : level.players()) {
                // Searches a box grown by 10 blocks around each player's block for item entities
                // in lava. A crystal that is in range of several players can be found more than
                // once in a tick.
                AABB box = new AABB(p.blockPosition()).inflate(10);
                List<ItemEntity> items = level.getEntitiesOfClass(
                        ItemEntity.class, box, Entity::isInLava
                );
                for (ItemEntity it : items) {
                    if (it.getItem().getItem() == ModItems.HEART_CRYSTAL) {
                        Entity owner = it.getOwner();
                        if (owner instanceof ServerPlayer thrower) {
                            grantAdvancement(thrower, "broken_heart", "threw_heart_in_lava");
                            // Only crystals with a player owner are discarded here. Other crystals
                            // in lava are left alone.
                            it.discard();
                        }
                    }
                }
            }
        });

        // will_you_marry_me: grant to the thrower (not the catcher) when a crystal lands within pickup range
        // of another player.
        ServerTickEvents.END_LEVEL_TICK.register(level -> {
            for (ServerPlayer p : level.players()) {
                // A 1.5-block box around each player. A crystal owned by that same player is
                // skipped, so the advancement needs a second player.
                AABB box = new AABB(p.blockPosition()).inflate(1.5D);
                for (ItemEntity it : level.getEntitiesOfClass(ItemEntity.class, box)) {
                    if (it.getItem().getItem() != ModItems.HEART_CRYSTAL) continue;
                    Entity owner = it.getOwner();
                    if (owner instanceof ServerPlayer thrower && !thrower.getUUID().equals(p.getUUID())) {
                        grantAdvancement(thrower, "will_you_marry_me", "give_crystal");
                    }
                }
            }
        });

        System.out.println("[HeartMod] Initialization complete!");
    }

    // ===========================
    // SERVER START
    // ===========================
    private void onServerStarted(MinecraftServer server) {
        if (!config.modEnabled) return;
        GameRules gameRules = server.getGameRules();
        // A value above 100 for the sleeping percentage can never be reached, so sleeping never
        // skips the night.
        gameRules.set(GameRules.NATURAL_HEALTH_REGENERATION, !config.disableNaturalRegeneration, server);
        gameRules.set(GameRules.KEEP_INVENTORY, config.keepInventoryOnDeath, server);
        gameRules.set(GameRules.PLAYERS_SLEEPING_PERCENTAGE, config.allowSleepSkipNight ? 100 : 101, server);
    }

    // ===========================
    // DEATH CHOICE FLOW
    // ===========================

    private void prepareDeathPenalty(ServerPlayer player) {
        if (!config.deathPenaltyEnabled) return;

        int base = countCrystals(player); // paramètre pour le calcul
        // offer tells the client whether a choice exists: with zero crystals both losses are 0.
        boolean offer = base > 0;
        int fullLoss = computeFullLoss(base);
        int reducedLoss = computeReducedLoss(base);

        // The snapshot taken here is what handleDeathPenalty uses, because the inventory may
        // already be emptied by the time the player is copied.
        pendingDeathPenalty.put(player.getUUID(), base);
        ServerPlayNetworking.send(player, new DeathPenaltyInfoPayload(fullLoss, reducedLoss, offer));
    }

    public void onChooseDropInventory(ServerPlayer player) {
        if (player != null) pendingDropChoice.add(player.getUUID());
    }

    private void handleDeathPenalty(ServerPlayer old, ServerPlayer neo) {
        if (!config.deathPenaltyEnabled) return;

        UUID uuid = old.getUUID();
        Integer base = pendingDeathPenalty.remove(uuid);
        // Falls back to a live count of the old player when no snapshot was stored.
        if (base == null) base = countCrystals(old);
        boolean chooseDrop = pendingDropChoice.remove(uuid);

        // Without crystals there is no crystal loss. The inventory is dropped only if configured
        // to be.
        if (base <= 0) {
            if (config.dropInventoryWithoutCrystals) {
                dropAll(old);
                neo.getInventory().clearContent();
            }
            return;
        }

        if (chooseDrop) {
            // Example: base 5, penalty 25% and reduction 50% give a full loss of 2 and a reduced
            // loss of 1. Crystals are taken from the new player before the old inventory is
            // dropped and the new one cleared.
            int remain = computeReducedLoss(base);
            int removed = remain > 0 ? removeCrystals(neo, remain) : 0;
            dropAll(old);
            neo.getInventory().clearContent();
            neo.sendSystemMessage(Component.literal("§c[HeartMod] §6Your items have been dropped" +
                    (removed > 0 ? " §7(-" + removed + " Heart Crystals)" : "")));
        } else {
            int loss = computeFullLoss(base);
            int removed = removeCrystals(neo, loss);
            if (removed > 0) neo.sendSystemMessage(Component.literal("§c[HeartMod] §4You lost " + removed + " Heart Crystal" + (removed == 1 ? "" : "s") + "!"));
        }
    }

    private int computeFullLoss(int base) {
        if (base <= 0) return 0;
        // Rounds up, and forces at least 1 whenever base is positive. Example: 10% of 3 gives
        // ceil(0.3) = 1, and 25% of 5 gives ceil(1.25) = 2.
        int raw = (int) Math.ceil((config.deathPenaltyPercent / 100.0) * base);
        return Math.max(1, raw);
    }

    private int computeReducedLoss(int base) {
        if (base <= 0) return 0;
        int full = computeFullLoss(base);
        double factor = 1.0 - (config.dropChoiceReductionPercent / 100.0);
        int reduced = (int) Math.floor(full * factor);
        // Keeps the reduced loss strictly below the full loss, so a reduction of 0% still saves
        // one crystal. When the full loss is 1, the reduced loss becomes 0.
        reduced = Math.min(reduced, full - 1);
        return Math.max(0, reduced);
    }

    private void dropAll(ServerPlayer p) {
        Inventory inv = p.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (!s.isEmpty()) {
                // A copy is dropped and the slot is then emptied, so the item cannot stay in the
                // inventory as well.
                p.drop(s.copy(), true, false);
                inv.setItem(i, ItemStack.EMPTY);
            }
        }
    }

    // ===========================
    // CRYSTAL HELPERS
    // ===========================
    public int getCrystalCount(ServerPlayer p) { return countCrystals(p); }

    /**
     * Checks the total first, so nothing is removed when the player cannot pay. An amount of zero
     * or less returns true and removes nothing.
     */
    public boolean spendCrystals(ServerPlayer p, int amount) {
        if (countCrystals(p) < amount) return false;
        removeCrystals(p, amount);
        return true;
    }

    private int removeCrystals(ServerPlayer p, int amount) {
        int rem = amount, removed = 0;
        // Walks the slots in index order and stops once the amount is met. Example: stacks of 3
        // and 4 with a request of 5 lose 3 and then 2. The return value is lower than requested if
        // too few crystals are present.
        for (int i = 0; i < p.getInventory().getContainerSize() && rem > 0; i++) {
            ItemStack s = p.getInventory().getItem(i);
            if (s.getItem() == ModItems.HEART_CRYSTAL) {
                int take = Math.min(rem, s.getCount());
                s.shrink(take);
                rem -= take;
                removed += take;
            }
        }
        return removed;
    }

    // ===========================
    // TICK HANDLERS
    // ===========================
    private void onServerTick(MinecraftServer server) {
        // Incremented even when the mod is disabled, so scheduled tick times stay consistent.
        serverTicks++;
        if (!config.modEnabled) return;

        if (++tickCounter >= 10) {
            tickCounter = 0;
            for (ServerPlayer p : server.getPlayerList().getPlayers()) {
                updateHealthTick(p);
                updateHeartAchievements(p, server);
            }
        }

        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            handleBedHealing(p);
        }

        processScheduledActionBars(server);
    }

    private void processScheduledActionBars(MinecraftServer server) {
        if (scheduledActionBars.isEmpty()) return;

        Iterator<ScheduledActionBar> iter = scheduledActionBars.iterator();
        while (iter.hasNext()) {
            ScheduledActionBar msg = iter.next();
            // A due entry is removed even when its player is offline, so messages are never
            // delivered late after a rejoin.
            if (serverTicks >= msg.atTick()) {
                ServerPlayer p = server.getPlayerList().getPlayer(msg.player());
                if (p != null) {
                    sendActionBar(p, msg.message());
                }
                iter.remove();
            }
        }
    }

    /**
     * Priority and expiry tick of the burst last sent to each player, used to block lower-priority
     * messages.
     */
    private final Map<UUID, Integer> activeActionBarPriority = new HashMap<>();
    private final Map<UUID, Long> activeActionBarExpiresAt = new HashMap<>();

    public static final int PRIORITY_PENALTY = 1;
    public static final int PRIORITY_ALREADY_HAVE = 2;
    public static final int PRIORITY_PENDING_CONFIRM = 4;
    public static final int PRIORITY_INSUFFICIENT = 4;
    public static final int PRIORITY_PURCHASED = 4;

    public void sendPriorityActionBar(ServerPlayer player, String message, int priority) {
        UUID id = player.getUUID();

        Long busyUntil = activeActionBarExpiresAt.get(id);
        Integer activePriority = activeActionBarPriority.get(id);

        // Only a strictly higher, unexpired priority blocks a message. An equal priority replaces
        // the current burst, which matters because several constants share the value 4.
        if (busyUntil != null && serverTicks < busyUntil && activePriority != null && activePriority > priority) {
            return; // ignore lower priority if a higher-priority message is active
        }

        // Cancels any unsent resends of the previous burst for this player before scheduling the
        // new one.
        scheduledActionBars.removeIf(m -> m.player().equals(id));

        // burst x3, 30 ticks apart
        long duration = 90; // total time for burst

        // Example: at tick 1000 the message is shown at 1000, 1030, 1060 and 1090, and the player
        // stays busy until 1090.
        sendActionBar(player, message);
        scheduledActionBars.add(new ScheduledActionBar(id, message, serverTicks + 30L));
        scheduledActionBars.add(new ScheduledActionBar(id, message, serverTicks + 30L * 2L));
        scheduledActionBars.add(new ScheduledActionBar(id, message, serverTicks + duration));

        activeActionBarPriority.put(id, priority);
        activeActionBarExpiresAt.put(id, serverTicks + duration);
    }

    // ===========================
    // CRYSTAL TRACKING
    // ===========================
    private void resetCrystalTracking(ServerPlayer p) {
        UUID id = p.getUUID();
        previousCrystalCounts.put(id, countCrystals(p));
        lastCrystalChangeTick.put(id, serverTicks);
    }

    private void handleBedHealing(ServerPlayer p) {
        if (!config.bedHealingEnabled) return;

        UUID id = p.getUUID();

        // The first sleeping tick only records the start, so the first heal comes one full
        // interval later.
        if (p.isSleeping()) {
            if (!playerBedHealingStartTime.containsKey(id)) {
                playerBedHealingStartTime.put(id, serverTicks);
                return;
            }

            long start = playerBedHealingStartTime.get(id);
            // Converts seconds at 20 ticks per second. For example, 5 seconds gives 100 ticks.
            long intervalTicks = config.bedHealIntervalSeconds * 20L;

            if (serverTicks - start >= intervalTicks) {
                if (p.getHealth() < p.getMaxHealth()) {
                    p.heal(config.bedHealAmount);
                    sendActionBar(p, "§a+❤ Healed while resting - " + (int) Math.ceil(p.getHealth()) + " / " + (int) p.getMaxHealth() + " HP");
                }
                // The interval restarts even when no healing happened because health was already
                // full.
                playerBedHealingStartTime.put(id, serverTicks);
            }
        } else {
            playerBedHealingStartTime.remove(id);
        }
    }

    // ===========================
    // ADVANCEMENT HANDLERS
    // ===========================
    public void handleImprovisedBandageUse(ServerPlayer p) {
        // Keyed by UUID, so counts survive respawn, and kept only in memory.
        int u = improvisedBandagesUsed.merge(p.getUUID(), 1, Integer::sum);
        if (u >= 1) grantAdvancement(p, "use_improvised_bandage_1", "use_1");
        // Every threshold is checked on every use, so the 16th use awards both the 1-use and the
        // 16-use criteria.
        if (u >= 16) grantAdvancement(p, "use_improvised_bandage_16", "use_16");
    }

    public void handleBandageUse(ServerPlayer p) {
        int u = bandagesUsed.merge(p.getUUID(), 1, Integer::sum);
        if (u >= 1) grantAdvancement(p, "use_bandage_1", "use_1");
        if (u >= 16) grantAdvancement(p, "use_bandage_16", "use_16");
        if (u >= 64) grantAdvancement(p, "use_bandage_64", "use_64");
    }

    public void handleEnhancedBandageUse(ServerPlayer p) {
        int u = enhancedBandagesUsed.merge(p.getUUID(), 1, Integer::sum);
        if (u >= 1) grantAdvancement(p, "use_enhanced_bandage_1", "use_1");
        if (u >= 8) grantAdvancement(p, "use_enhanced_bandage_8", "use_8");
        if (u >= 32) grantAdvancement(p, "use_enhanced_bandage_32", "use_32");
    }

    public void grantAdvancement(ServerPlayer p, String advId, String criterion) {
        MinecraftServer server = p.level().getServer();
        // Missing server or unknown advancement IDs are ignored silently.
        if (server == null) return;
        Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, advId);
        AdvancementHolder adv = server.getAdvancements().get(id);
        if (adv != null) p.getAdvancements().award(adv, criterion);
    }

    // ===========================
    // HEALTH LOGIC
    // ===========================
    private void updateHealthTick(ServerPlayer p) {
        UUID id = p.getUUID();
        int count = countCrystals(p);
        Integer prev = previousCrystalCounts.get(id);

        // The first sighting of a player only records a baseline.
        if (prev == null) {
            previousCrystalCounts.put(id, count);
            lastCrystalChangeTick.put(id, this.serverTicks);
            return;
        }

        // A gain applies at once. A loss only records the time, and health is lowered later by the
        // unchanged-count branch below.
        if (count > prev) {
            previousCrystalCounts.put(id, count);
            lastCrystalChangeTick.put(id, this.serverTicks);
            updateHealthFromCrystals(p);
            return;
        } else if (count < prev) {
            previousCrystalCounts.put(id, count);
            lastCrystalChangeTick.put(id, this.serverTicks);
            return;
        }

        Long lastChange = lastCrystalChangeTick.get(id);
        if (lastChange == null) lastChange = this.serverTicks;

        // Example: tickHealthUpdate 100 and a loss at tick 500 lower health at the first 10-tick
        // check at or after tick 600. The call repeats on later checks but acts only if the value
        // differs.
        if (this.serverTicks - lastChange >= config.tickHealthUpdate) {
            updateHealthFromCrystals(p);
        }
    }

    public void updateHealthFromCrystals(ServerPlayer p) {
        int crystals = countCrystals(p);
        // Example: 10 starting hearts, 3 crystals and heartsPerCrystal 2.0 give 20 + 6 = 26, that
        // is 13 hearts. A cap of 12 hearts limits this to 24.
        double maxHealth = config.startingHearts * 2.0 + crystals * config.heartsPerCrystal;
        if (config.maxHeartsCapEnabled) maxHealth = Math.min(maxHealth, config.maxHearts * 2.0);

        AttributeInstance attr = p.getAttribute(Attributes.MAX_HEALTH);
        // Only an actual change resets the attribute, clamps current health and shows the penalty
        // hint.
        if (attr != null && attr.getBaseValue() != maxHealth) {
            attr.setBaseValue(maxHealth);
            if (p.getHealth() > maxHealth) p.setHealth((float) maxHealth);

            if (config.deathPenaltyEnabled && config.penaltyInfo) {
                int heartsMax = (int)(maxHealth / 2.0);
                // Sent at the lowest priority, so shop-style messages at higher priority are not
                // interrupted.
                sendPriorityActionBar(p, penaltyMsg(heartsMax, crystals), PRIORITY_PENALTY);
            }
        }
    }

    /**
     * Builds text such as 13❤ Lose 2 Crystals on death, using Minecraft's § colour codes. The loss
     * uses the same formula as the death penalty.
     */
    private String penaltyMsg(int heartsMax, int crystals) {
        String base = "§c" + heartsMax + "❤ ";
        if (crystals <= 0) return base + "§aNo penalty";

        int lose = computeFullLoss(crystals);
        return base + "§6Lose " + lose + " Crystal" + (lose == 1 ? "" : "s") + " on death";
    }

    private int countCrystals(ServerPlayer p) {
        int n = 0;
        for (int i = 0; i < p.getInventory().getContainerSize(); i++) {
            ItemStack s = p.getInventory().getItem(i);
            // Sums stack sizes of the configured heart item over every inventory slot.
            if (s.getItem() == config.getHeartItem()) n += s.getCount();
        }
        return n;
    }

    // ===========================
    // ACHIEVEMENTS
    // ===========================
    private void updateHeartAchievements(ServerPlayer p, MinecraftServer server) {
        // Whole hearts from the base max health, truncated. For example, 41 HP gives 20 hearts,
        // which meets the 10, 11 and 20 thresholds.
        int h = (int)(Objects.requireNonNull(p.getAttribute(Attributes.MAX_HEALTH)).getBaseValue() / 2);
        for (int t : new int[]{10, 11, 20, 40}) {
            if (h >= t) {
                AdvancementHolder adv = server.getAdvancements()
                        .get(Identifier.fromNamespaceAndPath(MOD_ID, "collect_" + t + "_hearts"));
                if (adv != null) p.getAdvancements().award(adv, "collect_" + t);
            }
        }
    }

    public HeartModConfig getConfig() { return config; }
}
