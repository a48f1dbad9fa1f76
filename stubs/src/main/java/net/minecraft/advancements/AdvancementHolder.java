// Stand-in for Minecraft's AdvancementHolder.
package net.minecraft.advancements;

import java.util.Set;
import net.minecraft.resources.Identifier;

/**
 * Minecraft's holder pairs the id with an Advancement instead.
 */
public record AdvancementHolder(Identifier id, String title, Set<String> criteria) {}
