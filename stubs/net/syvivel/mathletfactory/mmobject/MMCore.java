/*
 * Plumbing of the framework stand-in: the state that every object on screen carries (editable,
 * display properties, its dependency, its dependants, the views and canvases that show it).
 */
package net.syvivel.mathletfactory.mmobject;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.syvivel.mathletfactory.action.updater.DependencyAdapter;
import net.syvivel.mathletfactory.display.DisplayProperties;
import net.syvivel.mathletfactory.display.LineDisplayProperties;

public class MMCore
{
    private final MMObjectIF owner;
    public boolean editable;
    public DisplayProperties properties = new LineDisplayProperties();
    private MMObjectIF[] free = {};
    private DependencyAdapter adapter;
    private final List<MMObjectIF> dependants = new ArrayList<>();
    /** Refreshers of the fields and sliders that show the object. */
    public final List<Runnable> views = new ArrayList<>();
    public final List<Component> canvases = new ArrayList<>();

    public MMCore(MMObjectIF owner)
    {
        this.owner = owner;
    }

    /** Replaces the dependency of the owner, then computes it and what depends on it. */
    void dependsOn(MMObjectIF[] free, DependencyAdapter adapter)
    {
        for (MMObjectIF f : this.free)
            f.core().dependants.remove(owner);
        this.free = free.clone();
        this.adapter = adapter;
        for (MMObjectIF f : free)
            f.core().dependants.add(owner);
        update(true);
    }

    /** Recomputes the dependants in dependency order (and the owner itself if asked), then renders. */
    public void update(boolean self)
    {
        List<MMCore> order = new ArrayList<>();
        visit(order, new HashSet<>());
        Collections.reverse(order);
        for (MMCore c : order)
            if ((c != this || self) && c.adapter != null)
                c.adapter.doUpdate(c.owner, c.free);
        for (MMCore c : order)
            c.render();
    }

    private void visit(List<MMCore> order, Set<MMCore> seen)
    {
        if (!seen.add(this))
            return;
        for (MMObjectIF d : List.copyOf(dependants))
            d.core().visit(order, seen);
        order.add(this);
    }

    void render()
    {
        views.forEach(Runnable::run);
        canvases.forEach(Component::repaint);
    }
}
