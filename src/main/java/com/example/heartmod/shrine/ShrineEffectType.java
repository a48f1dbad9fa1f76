package com.example.heartmod.shrine;

import com.example.heartmod.HeartModConfig;

import java.util.function.ToIntFunction;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

/**
 * The set of potion effects available at the Shrine Altar. Each entry
 * pairs an id with the vanilla {@link MobEffect} it applies
 * and a {@link HeartModConfig}-backed base cost getter.
 *
 * Block id is computed as {@code shrine_altar_<id()>}; lang key as
 * {@code shrine.heartmod.effect.<id()>}.
 */
public enum ShrineEffectType {
    // Level-1 (amplifier 0) for all; level-2 (amplifier 1) is available on the
    // subset that supports it — see {@link #supportsLevelTwo()}.
    SPEED("speed", MobEffects.SPEED, c -> c.speedShrineCost),
    /**
     * Each id feeds blockId() and translationKey(), so renaming one also renames its altar block
     * and lang key.
     */
    JUMP_BOOST("jump_boost", MobEffects.JUMP_BOOST, c -> c.jumpBoostShrineCost),
    HASTE("haste", MobEffects.HASTE, c -> c.hasteShrineCost),
    WATER_BREATHING("water_breathing", MobEffects.WATER_BREATHING, c -> c.waterBreathingShrineCost),
    FIRE_RESISTANCE("fire_resistance", MobEffects.FIRE_RESISTANCE, c -> c.fireResistanceShrineCost),
    LUCK("luck", MobEffects.LUCK, c -> c.luckShrineCost),
    STRENGTH("strength", MobEffects.STRENGTH, c -> c.strengthShrineCost),
    NIGHT_VISION("night_vision", MobEffects.NIGHT_VISION, c -> c.nightVisionShrineCost);

    /** Amplifier for the level-1 variant. */
    public static final int AMPLIFIER = 0;

    private final String id;
    private final Holder<MobEffect> effect;
    private final ToIntFunction<HeartModConfig> baseCostGetter;

    /**
     * Whether this effect offers a level-2 (amplifier 1) variant.
     * Only Speed, Jump Boost and Strength do.
     */
    public boolean supportsLevelTwo() {
        // The level-2 set is fixed here rather than read from config; a new level-2 effect must be
        // added to this check.
        return this == SPEED || this == JUMP_BOOST || this == STRENGTH;
    }

    /** Highest amplifier available; 1 for level-2-capable effects, else 0. */
    public int maxAmplifier() {
        // For example, STRENGTH returns 1 (Strength II) and HASTE returns 0, so Haste stays at
        // level 1.
        return supportsLevelTwo() ? 1 : AMPLIFIER;
    }

    ShrineEffectType(String id, Holder<MobEffect> effect, ToIntFunction<HeartModConfig> baseCostGetter) {
        this.id = id;
        this.effect = effect;
        this.baseCostGetter = baseCostGetter;
    }

    public String id() {
        return id;
    }

    public Holder<MobEffect> effect() {
        return effect;
    }

    /**
     * The cost is read from the given config on every call, so it reflects that config's current
     * value.
     */
    public int getBaseCost(HeartModConfig config) {
        return baseCostGetter.applyAsInt(config);
    }

    public String blockId() {
        // For example, NIGHT_VISION gives "shrine_altar_night_vision".
        return "shrine_altar_" + id;
    }

    public String translationKey() {
        // For example, JUMP_BOOST gives "shrine.heartmod.effect.jump_boost".
        return "shrine.heartmod.effect." + id;
    }
}
