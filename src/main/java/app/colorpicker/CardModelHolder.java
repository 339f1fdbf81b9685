package app.colorpicker;

/**
 * One swatch of the colour picker: its colour, whether it is the chosen one, and whether it is the
 * "more colours" cell instead of a colour.
 */
public interface CardModelHolder {
    boolean isMore();

    int getColor();

    void setColor(int color);

    boolean isSelected();

    void setSelected(boolean isSelected);
}
