/*
 * Holds the mod's user-tunable settings as public fields that AutoConfig stores under the config
 * name heartmod and shows in a generated settings screen. Each field's Category annotation places
 * it on one of eight tabs, Tooltip adds hover text, and BoundedDiscrete turns an int into a slider
 * limited to the given range. Other code reads the fields directly, because the class has no logic
 * beyond its defaults. One extra value, the heart item, is kept private behind a getter and setter
 * and is hidden from the screen.
 */
package com.example.heartmod;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.annotation.ConfigEntry.Gui;
import me.shedaniel.autoconfig.annotation.ConfigEntry.Gui.Tooltip;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * The name given here sets the config file name and the prefix of the translation keys AutoConfig
 * looks up for the screen title, tab names and tooltips. This class implements ConfigData without
 * overriding validatePostLoad, so it does not clamp values loaded from the file, and a hand-edited
 * number can lie outside its slider's range.
 */
@Config(name = "heartmod")
public class HeartModConfig implements ConfigData {

    /**
     * Field initializers are the defaults AutoConfig uses when the file lacks an entry. Values
     * already saved in an existing file take precedence over these defaults.
     */
    @ConfigEntry.Category("general")
    @Tooltip(count = 2)
    public boolean modEnabled = true;

    /**
     * count = 2 asks for two tooltip lines, while a bare Tooltip gives one. The translation file
     * needs the matching number of entries for each field.
     */
    @ConfigEntry.Category("general")
    @Tooltip(count = 2)
    @ConfigEntry.BoundedDiscrete(min = 1, max = 100)
    public int tickHealthUpdate = 30;

    @ConfigEntry.Category("general")
    @Tooltip(count = 2)
    public boolean keepInventoryOnDeath = true;

    @ConfigEntry.Category("general")
    @Tooltip(count = 2)
    public boolean disableNaturalRegeneration = true;

    @ConfigEntry.Category("general")
    @Tooltip(count = 2)
    public boolean allowSleepSkipNight = false;

    /**
     * The health sliders have different ranges: starting hearts runs 1 to 20, while maxHearts runs
     * 1 to 100.
     */
    @ConfigEntry.Category("health")
    @Tooltip(count = 2)
    @ConfigEntry.BoundedDiscrete(min = 1, max = 20)
    public int startingHearts = 5;

    /**
     * Unlike its neighbours, this slider starts at 0, so zero is a setting the screen allows.
     */
    @ConfigEntry.Category("health")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 20)
    public int heartsPerCrystal = 2;

    /**
     * This slider is capped at 64, like every stack-size setting in this class.
     */
    @ConfigEntry.Category("health")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int crystalHeartStackSize = 5;

    @ConfigEntry.Category("health")
    @Tooltip(count = 2)
    public boolean maxHeartsCapEnabled = true;

    @ConfigEntry.Category("health")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 100)
    public int maxHearts = 40;

    /**
     * The bandages tab holds three parallel groups: improvised, standard and enhanced. Each group
     * has a heal amount, a stack size and a use time. Only the improvised group also has a
     * slowness duration.
     */
    @ConfigEntry.Category("bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 20)
    public int improvisedBandageHealAmount = 2;
    @ConfigEntry.Category("bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int improvisedBandageStackSize = 16;

    @ConfigEntry.Category("bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 100)
    public int improvisedBandageTimeUse = 60;

    @ConfigEntry.Category("bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 30)
    public int improvisedBandageSlownessDuration = 13;

    @ConfigEntry.Category("bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 20)
    public int bandageHealAmount = 2;
    @ConfigEntry.Category("bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int bandageStackSize = 16;

    @ConfigEntry.Category("bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 100)
    public int bandageTimeUse = 35;

    @ConfigEntry.Category("bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 20)
    public int enhancedBandageHealAmount = 5;
    @ConfigEntry.Category("bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int enhancedBandageStackSize = 16;

    @ConfigEntry.Category("bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 100)
    public int enhancedBandageTimeUse = 50;

    /**
     * The death tab mixes two switches, two 0-to-100 percentages and a flag tied to crystals.
     */
    @ConfigEntry.Category("death")
    @Tooltip(count = 2)
    public boolean deathPenaltyEnabled = true;

    @ConfigEntry.Category("death")
    @Tooltip
    public boolean penaltyInfo = true;

    /**
     * Both percentages on this tab allow 0, and both default to 33.
     */
    @ConfigEntry.Category("death")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int deathPenaltyPercent = 33;

    @ConfigEntry.Category("death")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int dropChoiceReductionPercent = 33;

    @ConfigEntry.Category("death")
    @Tooltip(count = 2)
    public boolean dropInventoryWithoutCrystals = true;

    /**
     * The bed healing amount runs from 1 to 10. Its interval runs from 1 to 60, and the field name
     * marks that interval as seconds.
     */
    @ConfigEntry.Category("bed_healing")
    @Tooltip(count = 2)
    public boolean bedHealingEnabled = true;

    @ConfigEntry.Category("bed_healing")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 10)
    public int bedHealAmount = 1;

    @ConfigEntry.Category("bed_healing")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 60)
    public int bedHealIntervalSeconds = 3;

    /**
     * Each loot_crystals field is a percentage slider from 0 to 100. The structure chest fields
     * are ordered by default value, rising from 3 to 33. The two vault key chances, 10 and 25,
     * come last.
     */
    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int villagerChestChance = 3;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int shipwreckSupplyChestChance = 10;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int shipwreckMapChestChance = 10;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int ruinedPortalChestChance = 10;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int pillagerChestChance = 15;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int iglooChestChance = 15;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int trialChambersChestChance = 15;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int dungeonChestChance = 18;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int shipwreckTreasureChestChance = 20;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int oceanRuinChestChance = 20;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int mineshaftChestChance = 20;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int woodlandMansionChestChance = 20;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int strongholdChestChance = 25;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int desertPyramidChestChance = 30;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int jungleTempleChestChance = 30;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int ancientCityChestChance = 30;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int buriedTreasureChestChance = 30;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int bastionTreasureChestChance = 33;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int bastionOtherChestChance = 33;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int bastionBridgeChestChance = 33;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int bastionHoglinStableChestChance = 33;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int netherFortressChestChance = 33;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int endCityChestChance = 33;

    /**
     * The vault entries are key chances rather than chest chances, but they use the same 0-to-100
     * slider.
     */
    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int vaultNormalKeyChance = 10;

    @ConfigEntry.Category("loot_crystals")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int vaultOminousKeyChance = 25;

    /**
     * The loot_bandages tab has two chance percentages and a count range. Both ends of that range
     * are limited to 1 through 8.
     */
    @ConfigEntry.Category("loot_bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int bandageVillagerChance = 20;

    @ConfigEntry.Category("loot_bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int bandagePillagerChance = 30;

    /**
     * This slider shares its 1-to-8 range with bandageMaxCount. The two defaults are 1 and 2.
     */
    @ConfigEntry.Category("loot_bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 8)
    public int bandageMinCount = 1;

    @ConfigEntry.Category("loot_bandages")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 8)
    public int bandageMaxCount = 2;

    /**
     * Shrine costs each run from 1 to 64. The eight defaults rise in field order from 9 to 22.
     */
    @ConfigEntry.Category("shrines")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int speedShrineCost = 9;

    @ConfigEntry.Category("shrines")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int jumpBoostShrineCost = 9;

    @ConfigEntry.Category("shrines")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int waterBreathingShrineCost = 12;

    @ConfigEntry.Category("shrines")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int hasteShrineCost = 15;

    @ConfigEntry.Category("shrines")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int luckShrineCost = 15;

    @ConfigEntry.Category("shrines")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int fireResistanceShrineCost = 18;

    @ConfigEntry.Category("shrines")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int nightVisionShrineCost = 18;

    @ConfigEntry.Category("shrines")
    @Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int strengthShrineCost = 22;

    /**
     * Variance has its own 0-to-20 slider, so 0 is a permitted setting. It carries two tooltip
     * lines.
     */
    @ConfigEntry.Category("shrines")
    @Tooltip(count = 2)
    @ConfigEntry.BoundedDiscrete(min = 0, max = 20)
    public int shrinePriceVariance = 2;

    @ConfigEntry.Category("shrines")
    @Tooltip(count = 2)
    public boolean shrineLevelTwoEnabled = true;

    /**
     * This float has no BoundedDiscrete annotation, so the screen gives it a plain numeric entry.
     * This class enforces no range on it.
     */
    @ConfigEntry.Category("shrines")
    @Tooltip
    public float shrineLevelTwoCostMultiplier = 2.3f;

    /**
     * Gui.Excluded keeps this field off the settings screen. transient makes Gson-based
     * serializers skip it, so the value is not written to the file under such a serializer. Each
     * new instance therefore starts from Items.APPLE.
     */
    @Gui.Excluded
    private transient Item heartItem = Items.APPLE;

    /**
     * Returns the field as it stands, which is Items.APPLE until setHeartItem replaces it.
     */
    public Item getHeartItem() {
        return heartItem;
    }

    /**
     * The change applies only to this instance. A freshly created instance starts again from
     * Items.APPLE.
     */
    public void setHeartItem(Item i) {
        this.heartItem = i;
    }
}
