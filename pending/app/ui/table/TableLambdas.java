/*
 * Builds two shared composable holders at class load, one from TableCellLambda.HEADER and one from
 * TableCellLambda.CELL, each with its own fixed key.
 */
package app.ui.table;

public abstract class TableLambdas {
    public static final m3.d_2 headerContent;
    public static final m3.d_2 cellContent;

    static {
        TableCellLambda tableCellLambda = TableCellLambda.HEADER;
        headerContent = new m3.d_2(-1043646241, tableCellLambda, false);
        TableCellLambda tableCellLambda2 = TableCellLambda.CELL;
        cellContent = new m3.d_2(1152736550, tableCellLambda2, false);
    }
}
