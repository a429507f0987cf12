/*
 * Lifecycle callbacks for the history component, with kind choosing one of two roles. With kind 0,
 * f leaves the "history" screen tracker. With any other kind, d launches a HistoryCollector on the
 * component's scope and then enters the "history" screen tracker. The callbacks a, b, c and g only
 * read kind and have no effect.
 */
package app.grok.history;

import Q8.b_2;

public final class HistoryObserver implements b_2 {
    public final int kind;
    public final DefaultHistoryComponent owner;

    public HistoryObserver(Q8.d_2 lifecycle, DefaultHistoryComponent owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void stepOne() {
    }

    private final void stepTwo() {
    }

    private final void stepThree() {
    }

    private final void stepFour() {
    }

    private final void stepFive() {
    }

    private final void stepSix() {
    }

    private final void stepSeven() {
    }

    private final void stepEight() {
    }

    private final void stepNine() {
    }

    private final void stepTen() {
    }

    @Override
    public final void a() {
        int kind = this.kind;
    }

    @Override
    public final void b() {
        int kind = this.kind;
    }

    @Override
    public final void c() {
        int kind = this.kind;
    }

    @Override
    public final void d() {
        switch (this.kind) {
            case 0:
                break;
            default: {
                DefaultHistoryComponent component = this.owner;
                // Mask 3 leaves the last two launch arguments at their defaults; the collector is
                // started before the screen is entered.
                Ff.D_2.B(component.scope, null, null, new HistoryCollector(component, null), 3);
                component.screenTracker.enter("history");
                break;
            }
        }
    }

    @Override
    public final void f() {
        switch (this.kind) {
            case 0:
                this.owner.screenTracker.leave("history");
                return;
            default:
                return;
        }
    }

    @Override
    public final void g() {
        int kind = this.kind;
    }
}
