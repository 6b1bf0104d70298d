// Stand-in for Maid Spell (TLM add-on): lets a maid cast one spell mod's spells, with her data per UUID.
package com.github.yimeng261.maidspell.api;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public abstract class ISpellBookProvider<T extends IMaidSpellData, S> {
    private final Map<UUID, T> data = new ConcurrentHashMap<>();
    private final Function<UUID, T> dataFactory;
    protected final Class<S> spellClass;

    protected ISpellBookProvider(Function<UUID, T> dataFactory, Class<S> spellClass) {
        this.dataFactory = dataFactory;
        this.spellClass = spellClass;
    }

    public T getData(EntityMaid maid) {
        return data.computeIfAbsent(maid.m_20148_(), dataFactory);
    }
}
