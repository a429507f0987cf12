/*
 * Creates nine ComposableBlock constants in one static initializer. Each wraps a shared lambda
 * instance from ResourceTextContent or TextButtonContent, with its own fixed integer key and false
 * as the third argument. The fields are static and final, so every reader gets the same block
 * object for as long as the class stays loaded.
 */
package R0;

import composition.ComposableBlock;

public abstract class ComposableLambdaHolder {
    public static final ComposableBlock badgeSingleton;
    public static final ComposableBlock cardSingleton;
    public static final ComposableBlock dialogSingleton;
    public static final ComposableBlock dividerSingleton;
    public static final ComposableBlock footerSingleton;
    public static final ComposableBlock iconSingleton;
    public static final ComposableBlock sheetSingleton;
    public static final ComposableBlock titleSingleton;
    public static final ComposableBlock toastSingleton;

    static {
        // Reading the label fields here initializes ResourceTextContent and TextButtonContent
        // first, so each wrapped instance exists before its block is built.
        titleSingleton = new ComposableBlock(1313522484, ResourceTextContent.bodyLabel, false);
        dialogSingleton = new ComposableBlock(-131007131, TextButtonContent.primaryLabel, false);
        cardSingleton = new ComposableBlock(457475671, TextButtonContent.fallbackLabel, false);
        sheetSingleton = new ComposableBlock(-87396903, TextButtonContent.secondaryLabel, false);
        badgeSingleton = new ComposableBlock(-655639410, ResourceTextContent.titleLabel, false);
        toastSingleton = new ComposableBlock(286881571, TextButtonContent.tertiaryLabel, false);
        footerSingleton = new ComposableBlock(-1883013494, ResourceTextContent.largeLabel, false);
        dividerSingleton = new ComposableBlock(-1078598229, ResourceTextContent.smallLabel, false);
        iconSingleton = new ComposableBlock(1884751827, ResourceTextContent.captionLabel, false);
    }
}
