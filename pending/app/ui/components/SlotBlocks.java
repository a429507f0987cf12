/*
 * Wraps four SlotLambdas instances and the TrailingSlot singleton as static ComposableBlock
 * values, each with its own fixed integer key and false as the third argument.
 */
package app.ui.components;

/** Composable blocks wrapping the shared slot lambdas. */
public abstract class SlotBlocks {
  public static final lambdas.ComposableBlock emptyFirst;
  public static final lambdas.ComposableBlock emptyThird;
  public static final lambdas.ComposableBlock placeholder;
  public static final lambdas.ComposableBlock emptySecond;
  public static final lambdas.ComposableBlock trailing;

  static {
    // Initializing this class reads the SlotLambdas constants and TrailingSlot.INSTANCE, so those
    // classes are initialized first. Each block gets a different key.
    SlotLambdas emptyFirstLambda = SlotLambdas.EMPTY_FIRST;
    emptyFirst = new lambdas.ComposableBlock(-1655076792, emptyFirstLambda, false);
    SlotLambdas emptyThirdLambda = SlotLambdas.EMPTY_THIRD;
    emptyThird = new lambdas.ComposableBlock(1491075416, emptyThirdLambda, false);
    SlotLambdas placeholderLambda = SlotLambdas.PLACEHOLDER;
    placeholder = new lambdas.ComposableBlock(-268049449, placeholderLambda, false);
    SlotLambdas emptySecondLambda = SlotLambdas.EMPTY_SECOND;
    emptySecond = new lambdas.ComposableBlock(-307480776, emptySecondLambda, false);
    TrailingSlot trailingLambda = TrailingSlot.INSTANCE;
    trailing = new lambdas.ComposableBlock(-1900195210, trailingLambda, false);
  }
}
