// Stand-in for NeoForge's ItemAbilities.
package net.neoforged.neoforge.common;

import java.util.Set;

public final class ItemAbilities {
    public static final ItemAbility SPYGLASS_SCOPE = new ItemAbility("spyglass_scope");
    public static final Set<ItemAbility> DEFAULT_SPYGLASS_ACTIONS = Set.of(SPYGLASS_SCOPE);
}
