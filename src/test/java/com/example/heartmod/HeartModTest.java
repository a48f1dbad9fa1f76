/*
 * Tests the mod end to end. Most tests reset the shared config, start a server through Start, join
 * players and advance ticks one by one. They then check game state, advancements, loot rolls and
 * the lines recorded on the local client. The first player to join is bound to that client, so
 * CLIENT's screen, HUD, action bar and chat reflect that player. Two tests instead run host.Start
 * in a child JVM inside a temporary game directory, to check its console output and the config
 * file it writes.
 */
package com.example.heartmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.heartmod.item.ModItems;
import com.example.heartmod.network.*;
import com.example.heartmod.shrine.*;
import com.google.gson.*;

import host.Start;

import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each feature through the host start, as the game joins the mod: loaded once a JVM, a new server a test.
 */
class HeartModTest {

    /**
     * Shared by every test. Its actionBar and chat lists collect the messages sent to the local
     * player and are cleared in defaults().
     */
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    /**
     * Loads the mod only on the first call. It then copies every public field of a fresh
     * HeartModConfig onto the live config, so edits made by an earlier test do not leak. The live
     * object is returned so a caller can change fields before the next Start.start(). Clearing the
     * message lists means last() only sees this test's output.
     */
    private static HeartModConfig defaults() throws Exception {
        if (HeartMod.getInstance() == null) Start.start();
        HeartModConfig config = HeartMod.getInstance().getConfig();
        for (Field field : HeartModConfig.class.getFields()) field.set(config, field.get(new HeartModConfig()));
        CLIENT.actionBar.clear();
        CLIENT.chat.clear();
        return config;
    }

    /**
     * Resets the config first, so the new server starts from the defaults.
     */
    private static MinecraftServer start() throws Exception {
        defaults();
        return Start.start();
    }

    /** The first to join a server plays on the local client. */
    private static ServerPlayer join(MinecraftServer server, String name, ItemStack... items) {
        ServerPlayer player = new ServerPlayer(server, name, UUID.randomUUID());
        for (ItemStack stack : items) player.getInventory().add(stack);
        server.getPlayerList().placeNewPlayer(player, server.getPlayerList().getPlayers().isEmpty() ? CLIENT : null);
        return player;
    }

    private static void tick(MinecraftServer server, int ticks) {
        // Each call runs exactly one server tick; the supplier always returns true.
        for (int i = 0; i < ticks; i++) server.tickServer(() -> true);
    }

    private static ItemStack crystals(int count) {
        return new ItemStack(ModItems.HEART_CRYSTAL, count);
    }

    private static int count(ServerPlayer player, Item item) {
        int count = 0;
        // Slots 0 to 40 are the 36 main slots, the four armour slots and the offhand, so items in
        // any of them are counted.
        for (int i = 0; i < 41; i++) if (player.getInventory().getItem(i).getItem() == item) count += player.getInventory().getItem(i).getCount();
        return count;
    }

    private static boolean earned(ServerPlayer player, String id) {
        var holder = player.level().getServer().getAdvancements().get(Identifier.fromNamespaceAndPath("heartmod", id));
        // getOrStartProgress returns empty progress for an advancement the player has not started,
        // so an unearned advancement reads as not done.
        return player.getAdvancements().getOrStartProgress(holder).isDone();
    }

    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    private static String runStart(Path gameDir) throws Exception {
        // Relaunches the current java executable with this JVM's own arguments and classpath, so
        // the child runs host.Start with the same settings.
        List<String> command = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElseThrow()));
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), "host.Start"));
        Process start = new ProcessBuilder(command).directory(gameDir.toFile()).redirectErrorStream(true).start();
        // The output is read to the end before waitFor, with errors merged into it. A non-zero
        // exit fails the test and shows the whole log.
        String output = new String(start.getInputStream().readAllBytes());
        assertEquals(0, start.waitFor(), output);
        return output;
    }

    @Test
    void startRunsTheEntrypointsInOrderAndAppliesTheMixin(@TempDir Path gameDir) throws Exception {
        String output = runStart(gameDir);
        int main = output.indexOf("[HeartMod] Initialization complete!");
        // Both lines must appear, initialization first. If the sleep line is missing, indexOf
        // gives -1 and main < -1 fails.
        assertTrue(main >= 0 && main < output.indexOf("[HeartMod] Sleep overlay disabled."), output);
        // Looks for the mixin's method by name among DeathScreen's declared methods.
        assertTrue(Arrays.stream(DeathScreen.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("addDropInventoryButton")));
    }

    @Test
    void firstStartWritesTheDefaultsAndTheNextUsesAnEdit(@TempDir Path gameDir) throws Exception {
        // The fresh directory has no config, so the first run writes the defaults, and the player
        // starts at 10 HP.
        assertTrue(runStart(gameDir).contains("[Host] Player: 10.0 / 10.0 HP"));
        Path file = gameDir.resolve("config/heartmod.json");
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        // The file must match Gson's output for a new config exactly, field order included.
        assertEquals(new Gson().toJson(new HeartModConfig()), json.toString());
        json.addProperty("startingHearts", 8);
        Files.writeString(file, json.toString());
        // Setting startingHearts to 8 gives 16 HP on the next run, two per heart.
        assertTrue(runStart(gameDir).contains("[Host] Player: 16.0 / 16.0 HP"));
    }

    @Test
    void serverStartSetsTheGameRules() throws Exception {
        GameRules rules = start().getGameRules();
        // By default natural regeneration is off, keep inventory is on, and the sleeping
        // percentage is 101, which no share of players can reach, so sleeping never skips the
        // night.
        assertEquals(List.of(false, true, 101), List.of(rules.get(GameRules.NATURAL_HEALTH_REGENERATION),
                rules.get(GameRules.KEEP_INVENTORY), rules.get(GameRules.PLAYERS_SLEEPING_PERCENTAGE)));
        // defaults() returns the live config, so each edit here takes effect on the next
        // Start.start().
        defaults().allowSleepSkipNight = true;
        assertEquals(100, Start.start().getGameRules().get(GameRules.PLAYERS_SLEEPING_PERCENTAGE));
        defaults().modEnabled = false;
        // With the mod disabled, natural regeneration stays on.
        assertTrue(Start.start().getGameRules().get(GameRules.NATURAL_HEALTH_REGENERATION));
    }

    @Test
    void clientDropsTheSleepOverlayAndKeepsThePenaltySent() throws Exception {
        // The payload's three values should arrive on the client as the full loss, the reduced
        // loss and the offer-choice flag.
        ServerPlayNetworking.send(join(start(), "alice"), new DeathPenaltyInfoPayload(300, 7, true));
        assertFalse(CLIENT.hud.contains(VanillaHudElements.SLEEP));
        assertEquals(List.of(300, 7, true), List.of(ClientDeathPenaltyState.fullLoss, ClientDeathPenaltyState.reducedLoss,
                ClientDeathPenaltyState.offerChoice));
    }

    @Test
    void maxHealthFollowsTheCrystalsCarried() throws Exception {
        var server = start();
        var alice = join(server, "alice", crystals(3));
        // After 90 ticks, 3 crystals give 10 + 2 × 3 = 16 max health, eight hearts, with a loss of
        // 1 crystal shown on death.
        tick(server, 90);
        assertEquals(16, alice.getMaxHealth());
        assertEquals(Collections.nCopies(4, "§c8❤ §6Lose 1 Crystal on death"), CLIENT.actionBar);
        alice.getInventory().add(crystals(2));
        tick(server, 10);
        // Five crystals give 10 + 2 × 5 = 20.
        assertEquals(20, alice.getMaxHealth());
        // A message of higher priority holds back the penalty line of the loss that follows.
        HeartMod.getInstance().sendPriorityActionBar(alice, "bought", HeartMod.PRIORITY_PURCHASED);
        alice.getInventory().clearContent();
        // The drop in max health has not happened 30 ticks after the inventory is cleared, but has
        // by 40 ticks. With no crystals the player is back to the base 10, and "bought" is still
        // the last message.
        tick(server, 30);
        assertEquals(20, alice.getMaxHealth());
        tick(server, 10);
        assertEquals(10, alice.getMaxHealth());
        assertEquals("bought", last(CLIENT.actionBar));
    }

    @Test
    void sleepingHealsEveryInterval() throws Exception {
        var server = start();
        var alice = join(server, "alice", crystals(3));
        alice.setHealth(10);
        alice.startSleeping(alice.blockPosition());
        // No heal during the first 60 ticks asleep; the 61st tick heals 1 HP, from 10 to 11 out of
        // 16.
        tick(server, 60);
        assertEquals(10, alice.getHealth());
        tick(server, 1);
        assertEquals("§a+❤ Healed while resting - 11 / 16 HP", last(CLIENT.actionBar));
        // Waking resets the interval, so another 60 ticks asleep leave health at 11.
        alice.stopSleeping();
        tick(server, 1);
        alice.startSleeping(alice.blockPosition());
        tick(server, 60);
        assertEquals(11, alice.getHealth());
        // At full health no heal message is sent, so the count of action-bar lines stays the same.
        alice.setHealth(16);
        int shown = CLIENT.actionBar.size();
        tick(server, 70);
        assertEquals(shown, CLIENT.actionBar.size());
    }

    private static List<Button> die(ServerPlayer player) {
        // 100 damage kills the player. Every child of the resulting death screen is cast to
        // Button.
        player.hurtServer(player.level(), new DamageSource(), 100);
        return CLIENT.screen.children().stream().map(Button.class::cast).toList();
    }

    private static ServerPlayer respawned(ServerPlayer player) {
        // Respawning replaces the player object, so the new one is looked up by UUID.
        return player.level().getServer().getPlayerList().getPlayer(player.getUUID());
    }

    private static List<Integer> droppedAndHeld(ServerPlayer player, Item item) {
        int dropped = 0;
        // Only item entities inside the one-block box at the player's position count as dropped.
        for (ItemEntity entity : player.level().getEntitiesOfClass(ItemEntity.class, new AABB(player.blockPosition()))) {
            if (entity.getItem().getItem() == item) dropped += entity.getItem().getCount();
        }
        return List.of(dropped, count(respawned(player), item));
    }

    @Test
    void deathCostsAThirdOfTheCrystals() throws Exception {
        var alice = join(start(), "alice", crystals(5), new ItemStack(Items.APPLE, 3));
        // With five crystals, a third comes out as a full loss of 2, with a reduced loss of 1 for
        // the drop choice.
        List<Button> buttons = die(alice);
        assertEquals(List.of(2, 1, true), List.of(ClientDeathPenaltyState.fullLoss, ClientDeathPenaltyState.reducedLoss,
                ClientDeathPenaltyState.offerChoice));
        // Respawn keeps the items: nothing is dropped, and 3 crystals and 3 apples are held, so
        // max health is 10 + 2 × 3 = 16.
        buttons.get(0).onPress();
        assertEquals(List.of(0, 3, 0, 3), List.of(droppedAndHeld(alice, ModItems.HEART_CRYSTAL), droppedAndHeld(alice, Items.APPLE))
                .stream().flatMap(List::stream).toList());
        assertEquals(16, respawned(alice).getMaxHealth());
        assertEquals("§c[HeartMod] §4You lost 2 Heart Crystals!", last(CLIENT.chat));
    }

    @Test
    void dropButtonDropsTheItemsForTheReducedLoss() throws Exception {
        var alice = join(start(), "alice", crystals(5), new ItemStack(Items.APPLE, 3));
        List<Button> buttons = die(alice);
        // The drop button sits at a quarter of the screen height plus 96, above button 1 at plus
        // 120.
        int top = CLIENT.screen.height / 4;
        assertEquals(List.of("Respawn (-2 ❤)", "Drop Items & Respawn (-1 ❤)"),
                List.of(buttons.get(0).getMessage().getString(), buttons.get(2).getMessage().getString()));
        assertEquals(List.of(top + 120, top + 96), List.of(buttons.get(1).getY(), buttons.get(2).getY()));
        // The drop choice costs one crystal and drops the other 4 together with the apples,
        // leaving nothing held.
        buttons.get(2).onPress();
        assertEquals(List.of(4, 0), droppedAndHeld(alice, ModItems.HEART_CRYSTAL));
        assertEquals(List.of(3, 0), droppedAndHeld(alice, Items.APPLE));
        assertEquals("§c[HeartMod] §6Your items have been dropped §7(-1 Heart Crystals)", last(CLIENT.chat));
    }

    @Test
    void deathWithoutCrystalsDropsTheInventoryWhenConfigured() throws Exception {
        var alice = join(start(), "alice", new ItemStack(Items.APPLE, 3));
        List<Button> buttons = die(alice);
        // With no crystals the death screen shows only two buttons.
        assertEquals(2, buttons.size());
        buttons.get(0).onPress();
        assertEquals(List.of(3, 0), droppedAndHeld(alice, Items.APPLE));
        // With this option off, bob's apples stay in his inventory after respawn.
        defaults().dropInventoryWithoutCrystals = false;
        var bob = join(Start.start(), "bob", new ItemStack(Items.APPLE, 3));
        die(bob).get(0).onPress();
        assertEquals(List.of(0, 3), droppedAndHeld(bob, Items.APPLE));
    }

    @Test
    void lossRules() throws Exception {
        // At 0 percent a crystal still costs one, and a full loss of one leaves no reduced loss.
        defaults().deathPenaltyPercent = 0;
        assertEquals("Drop Items & Respawn", die(join(Start.start(), "alice", crystals(5))).get(2).getMessage().getString());
        assertEquals(1, ClientDeathPenaltyState.fullLoss);
        // A drop choice is used up by its own death.
        var bob = join(start(), "bob", crystals(5));
        // After the drop, bob gets 5 new crystals. The next plain respawn takes the full loss of 2
        // and leaves 3.
        die(bob).get(2).onPress();
        respawned(bob).getInventory().add(crystals(5));
        die(respawned(bob)).get(0).onPress();
        assertEquals(3, count(respawned(bob), ModItems.HEART_CRYSTAL));
    }

    private static void use(ServerPlayer player, Item item, int ticks) {
        // A new one-item stack is put in the hand only when it holds a different item, so repeated
        // uses draw down the same stack.
        if (player.getItemInHand(HAND).getItem() != item) player.setItemInHand(HAND, new ItemStack(item));
        // Only starts the use; healing happens when enough server ticks have passed.
        player.gameMode.useItem(player, player.level(), player.getItemInHand(HAND), HAND);
        tick(player.level().getServer(), ticks);
    }

    @Test
    void bandagesHealAfterTheirUseTime() throws Exception {
        var server = start();
        var alice = join(server, "alice", new ItemStack(ModItems.BANDAGE, 16), crystals(5));
        alice.setHealth(10);
        // Nothing heals in 34 ticks. The 35th finishes the use, healing 2 and taking one bandage,
        // from 16 down to 15.
        use(alice, ModItems.BANDAGE, 34);
        assertEquals(10, alice.getHealth());
        tick(server, 1);
        assertEquals(List.of(12f, 15), List.of(alice.getHealth(), alice.getItemInHand(HAND).getCount()));
        assertTrue(earned(alice, "use_bandage_1") && !earned(alice, "use_bandage_16"));
        alice = server.getPlayerList().respawn(alice, true);
        // The other 15 bandages at 35 ticks each bring the count to 16 uses.
        for (int used = 1; used < 16; used++) use(alice, ModItems.BANDAGE, 35);
        assertTrue(earned(alice, "use_bandage_16"));
        use(alice, ModItems.IMPROVISED_BANDAGE, 60);
        // The improvised bandage's 13 seconds of slowness are 13 × 20 ticks.
        assertEquals(13 * 20, alice.getEffect(MobEffects.SLOWNESS).getDuration());
        alice.setHealth(10);
        use(alice, ModItems.ENHANCED_BANDAGE, 50);
        // The enhanced bandage heals 5 in its use time, from 10 to 15.
        assertEquals(15, alice.getHealth());
        var bob = join(server, "bob", crystals(7));
        // Seven crystals split 5 and 2 across the first two slots, so the crystal stack limit is 5
        // here.
        assertEquals(List.of(5, 2), List.of(bob.getInventory().getItem(0).getCount(), bob.getInventory().getItem(1).getCount()));
    }

    @Test
    void heartAdvancementsFollowMaxHealth() throws Exception {
        var server = start();
        var alice = join(server, "alice", crystals(15));
        // 15 crystals give 10 + 2 × 15 = 40 HP, which is 20 hearts. That earns the 10, 11 and 20
        // heart advancements but not the 40.
        tick(server, 10);
        assertEquals(List.of(true, true, true, false), List.of(earned(alice, "collect_10_hearts"), earned(alice, "collect_11_hearts"),
                earned(alice, "collect_20_hearts"), earned(alice, "collect_40_hearts")));
    }

    @Test
    void crystalThrownIntoLavaEarnsBrokenHeart() throws Exception {
        var server = start();
        var alice = join(server, "alice");
        server.overworld().setBlock(new BlockPos(3, 64, 0), Blocks.LAVA.defaultBlockState(), 3);
        ItemEntity thrown = alice.drop(crystals(1), false, true);
        // Moving the dropped crystal into the lava block and ticking once removes it, and the
        // thrower earns the advancement.
        thrown.setPos(3.5, 64, 0.5);
        tick(server, 1);
        assertTrue(earned(alice, "broken_heart") && thrown.isRemoved());
    }

    @Test
    void crystalThrownToAnotherPlayerEarnsTheThrowerWillYouMarryMe() throws Exception {
        var server = start();
        ServerPlayer alice = join(server, "alice"), bob = join(server, "bob");
        bob.setPos(20.5, 64, 0.5);
        // The crystal is placed within reach of bob, and only alice, the thrower, earns the
        // advancement.
        alice.drop(crystals(1), false, true).setPos(21.5, 64, 0.5);
        tick(server, 1);
        assertEquals(List.of(true, false), List.of(earned(alice, "will_you_marry_me"), earned(bob, "will_you_marry_me")));
    }

    @Test
    void creativeTabListsTheItemsAndAltars() throws Exception {
        // Only makes sure the mod is loaded; the tab registered at load time is then read from the
        // registry.
        defaults();
        List<Item> expected = new ArrayList<>(List.of(ModItems.HEART_CRYSTAL, ModItems.IMPROVISED_BANDAGE, ModItems.BANDAGE, ModItems.ENHANCED_BANDAGE));
        // Altar items are added in enum order, the same order the tab's callback uses.
        for (ShrineEffectType type : ShrineEffectType.values()) expected.add(ModShrineBlocks.getBlock(type).asItem());
        assertEquals(expected, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("heartmod", "heartmod"))
                .getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    /**
     * Seeded, so the loot rolls repeat from one run to the next.
     */
    private final RandomSource random = RandomSource.create(42);

    private String roll(MinecraftServer server, String namespace, String path) {
        // The stacks are printed as a list, so an empty roll reads as [].
        return server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE,
                Identifier.fromNamespaceAndPath(namespace, path))).getRandomItems(random).toString();
    }

    @Test
    void chestsGetCrystalsAtTheConfiguredChance() throws Exception {
        var server = start();
        int withCrystal = 0;
        // At the default chance, between 16 and 20 percent of 10,000 dungeon rolls should hold a
        // crystal.
        for (int i = 0; i < 10_000; i++) if (!roll(server, "minecraft", "chests/simple_dungeon").equals("[]")) withCrystal++;
        assertTrue(withCrystal >= 1600 && withCrystal <= 2000, "rolls with a crystal: " + withCrystal);
        defaults().dungeonChestChance = 100;
        // A chance of 100 always adds exactly one crystal; 0 never adds one.
        assertEquals("[1 heartmod:heart_crystal]", roll(Start.start(), "minecraft", "chests/simple_dungeon"));
        defaults().dungeonChestChance = 0;
        assertEquals("[]", roll(Start.start(), "minecraft", "chests/simple_dungeon"));
    }

    @Test
    void lootTableRules() throws Exception {
        HeartModConfig config = defaults();
        // The chained assignments set every listed chance to 100, so each crystal and bandage roll
        // succeeds.
        config.villagerChestChance = config.bandageVillagerChance = config.dungeonChestChance = 100;
        config.pillagerChestChance = config.bandagePillagerChance = config.strongholdChestChance = config.iglooChestChance =
                config.ancientCityChestChance = config.trialChambersChestChance = 100;
        var server = Start.start();
        for (String table : List.of("pillager_outpost", "stronghold_library", "igloo_chest", "ancient_city", "trial_chambers/intersection"))
            assertTrue(roll(server, "minecraft", "chests/" + table).contains("heart_crystal"), table);
        // The pillager outpost listing must end in a stack whose id ends in bandage.
        assertTrue(roll(server, "minecraft", "chests/pillager_outpost").contains("bandage]"));
        Set<String> village = new HashSet<>();
        for (int i = 0; i < 50; i++) village.add(roll(server, "minecraft", "chests/village/village_plains_house"));
        // A village house always holds one crystal and 1 or 2 bandages, and 50 rolls should show
        // both bandage counts.
        assertEquals(Set.of("[1 heartmod:heart_crystal, 1 heartmod:bandage]", "[1 heartmod:heart_crystal, 2 heartmod:bandage]"), village);
        // The bonus chest gets fixed stacks. A table in another namespace, or a path without the
        // chests/ prefix, rolls empty.
        assertEquals("[2 heartmod:heart_crystal, 5 heartmod:bandage, 2 heartmod:enhanced_bandage][][]", roll(server, "minecraft",
                "chests/spawn_bonus_chest") + roll(server, "other", "chests/simple_dungeon") + roll(server, "minecraft", "simple_dungeon"));
    }

    private static BlockPos altar(MinecraftServer server, ShrineEffectType type, int x) {
        BlockPos pos = new BlockPos(x, 64, 3);
        // Altars sit at y 64, z 3; varying x lets one test place many of them.
        server.overworld().setBlock(pos, ModShrineBlocks.getBlock(type).defaultBlockState(), 3);
        return pos;
    }

    private static String use(ServerPlayer player, BlockPos pos) {
        // Uses the block as a click would, then returns the newest action-bar line.
        player.gameMode.useItemOn(player, player.level(), player.getItemInHand(HAND), HAND, new BlockHitResult(pos));
        return last(CLIENT.actionBar);
    }

    @Test
    void altarSellsItsEffectForCrystals() throws Exception {
        // With no variance, every speed altar asks its base price of 9.
        defaults().shrinePriceVariance = 0;
        var server = Start.start();
        var alice = join(server, "alice", crystals(30));
        BlockPos speed = altar(server, ShrineEffectType.SPEED, 5);
        // The first use shows the offer and the second buys it, leaving 30 − 9 = 21 crystals.
        assertEquals("§eSpeed I §7for §c9 Heart Crystals §7- use again to confirm", use(alice, speed));
        assertEquals("§aSpeed I purchased §7for 9 Heart Crystals", use(alice, speed));
        assertEquals(List.of(0, 21), List.of(alice.getEffect(MobEffects.SPEED).getAmplifier(), count(alice, ModItems.HEART_CRYSTAL)));
        // Max health catches up with a delay: still 10 + 2 × 30 = 70 after 29 ticks, and 10 + 2 ×
        // 21 = 52 after 49.
        tick(server, 29);
        assertEquals(70, alice.getMaxHealth());
        tick(server, 20);
        assertEquals(52, alice.getMaxHealth());
        // Level II costs 21, which uses up the remaining crystals and leaves 0.
        assertEquals("§eSpeed II §7for §c21 Heart Crystals §7- use again to confirm", use(alice, speed));
        use(alice, speed);
        assertEquals(List.of(1, 0), List.of(alice.getEffect(MobEffects.SPEED).getAmplifier(), count(alice, ModItems.HEART_CRYSTAL)));
        tick(server, 90);
        // Once the last offer has lapsed, using the altar with Speed II already held reports that
        // instead of offering again.
        assertEquals("§eYou already have Speed II", use(alice, speed));
    }

    @Test
    void offerRules() throws Exception {
        defaults().shrinePriceVariance = 0;
        var server = Start.start();
        var alice = join(server, "alice", crystals(3));
        BlockPos speed = altar(server, ShrineEffectType.SPEED, 5);
        use(alice, speed);
        // The second use confirms, but 3 crystals fall short of 9, so nothing is bought.
        assertEquals("§cNot enough Heart Crystals: §7need 9, you have 3", use(alice, speed));
        alice.getInventory().add(crystals(20));
        String offer = use(alice, speed);
        tick(server, 90);
        // Once 90 ticks have passed the offer has lapsed, so the use shows it again instead of
        // buying, and all 23 crystals remain.
        assertEquals(offer, use(alice, speed));
        assertEquals(23, count(alice, ModItems.HEART_CRYSTAL));
        // With a variance of 2 each altar asks a price of its own from 7 to 11, and always the same.
        defaults().shrinePriceVariance = 2;
        Set<String> offers = new HashSet<>();
        for (int x = 0; x < 20; x++) {
            offers.add(use(alice, altar(server, ShrineEffectType.SPEED, x)));
            tick(server, 90);
            // After each lapse the same altar must show an offer seen before, so its price does
            // not change between uses.
            assertTrue(offers.contains(use(alice, new BlockPos(x, 64, 3))));
        }
        assertTrue(offers.size() > 1 && offers.stream().allMatch(o -> o.matches(".*§c([7-9]|1[01]) Heart.*")), offers.toString());
    }

    @Test
    void shrineStructurePlacesOneAltarOnTheSurface() throws Exception {
        var level = start().overworld();
        var json = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/data/heartmod/worldgen/structure/shrine.json")));
        // Decodes the data-pack definition through the codec of the registered structure type.
        Structure shrine = BuiltInRegistries.STRUCTURE_TYPE.getValue(Identifier.fromNamespaceAndPath("heartmod", "shrine")).codec()
                .decode(json.getAsJsonObject());
        // Stone at the middle column of chunk (2, 3) sets the surface height there.
        level.setBlock(new BlockPos(39, 64, 55), Blocks.STONE.defaultBlockState(), 3);
        shrine.generate(new Structure.GenerationContext(RandomSource.create(1), new ChunkPos(2, 3)), level);
        List<BlockPos> altars = new ArrayList<>();
        // Scans the chunk from y 60 to 69: i % 16 steps x, i / 16 % 16 steps z and i / 256 steps
        // y.
        for (int i = 0; i < 16 * 16 * 10; i++) {
            BlockPos pos = new BlockPos(32 + i % 16, 60 + i / 256, 48 + i / 16 % 16);
            if (ModShrineBlocks.getEffectType(level.getBlockState(pos).getBlock()) != null) altars.add(pos);
        }
        // Exactly one altar is found, directly on top of the stone.
        assertEquals(List.of(new BlockPos(39, 65, 55)), altars);
        Set<ShrineEffectType> types = new HashSet<>();
        for (int seed = 0; seed < 10; seed++) {
            // Ten seeds across ten chunks should pick more than one effect. Each altar is read at
            // its chunk's middle column at y 64.
            shrine.generate(new Structure.GenerationContext(RandomSource.create(seed * 0x9E3779B97F4A7C15L), new ChunkPos(seed, 0)), level);
            types.add(ModShrineBlocks.getEffectType(level.getBlockState(new BlockPos(seed * 16 + 7, 64, 7)).getBlock()));
        }
        assertTrue(types.size() > 1);
    }
}
