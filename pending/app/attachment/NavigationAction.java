/*
 * Sends one fixed screen command to a captured owner, chosen by variant: 0 moves the tail, 1
 * clears the filter, 2 resets the controller, 3 sends ResetScreen and 4 sends ToggleMode. Any
 * other variant does not treat the captured object as an owner.
 */
package app.attachment;

import app.chat2.ClearFilter;
import app.chat2.ResetScreen;
import app.chat2.ScreenStateOwner;
import app.chat2.ToggleMode;
import app.navigation.Tail;
import app.util.CollectionsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int variant;
    /**
     * Cast to ScreenStateOwner in cases 0 to 4, so it must be one for those variants.
     */
    public final Object $viewModel;

    public NavigationAction(int variant, Object $viewModel) {
        this.variant = variant;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Tail tail = Tail.INSTANCE;
                    ((ScreenStateOwner) this.$viewModel).moveTail(tail);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ClearFilter event = ClearFilter.INSTANCE;
                    ((ScreenStateOwner) this.$viewModel).setFilter(event);
                    return Unit.INSTANCE;
                }
            case 2:
                ((ScreenStateOwner) this.$viewModel).getController().reset();
                return Unit.INSTANCE;
            case 3:
                {
                    ResetScreen event = ResetScreen.INSTANCE;
                    ((ScreenStateOwner) this.$viewModel).setFilter(event);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ToggleMode event = ToggleMode.INSTANCE;
                    ((ScreenStateOwner) this.$viewModel).setFilter(event);
                    return Unit.INSTANCE;
                }
            default:
                // Any variant outside 0 to 4 returns the result of CollectionsHelper.unwrapValue
                // instead of Unit.
                return CollectionsHelper.unwrapValue(this.$viewModel);
        }
    }
}
