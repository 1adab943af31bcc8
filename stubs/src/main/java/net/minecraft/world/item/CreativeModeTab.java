// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public record CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator, List<ItemStack> displayItems) {
    public static Builder builder() {
        return new Builder(null, null, (parameters, output) -> {});
    }

    public ItemStack getIconItem() {
        return icon.get();
    }

    public void buildContents() {
        displayItems.clear();
        // Only the generator adds items here; NeoForge also fires the contents event for other
        // mods.
        generator.accept(new ItemDisplayParameters(), item -> displayItems.add(new ItemStack(item)));
    }

    public record ItemDisplayParameters() {
    }

    public interface Output {
        void accept(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record Builder(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator displayItems) {
        public Builder title(Component title) {
            return new Builder(title, icon, displayItems);
        }

        public Builder withTabsBefore(ResourceKey<CreativeModeTab> tab) {
            // Ignored: tab order is not kept.
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            return new Builder(title, icon, displayItems);
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            return new Builder(title, icon, displayItems);
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(title, icon, displayItems, new ArrayList<>());
        }
    }
}
