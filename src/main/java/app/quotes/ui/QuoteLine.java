package app.quotes.ui;

/**
 * Модель строки, представляющей текст цитаты
 */

public class QuoteLine {

    public int id;

    public String text;

    public int category;

    public int favorite;

    /**
     * Takes favorite before category, unlike the field order; the repository passes cursor columns
     * 2 and 3 in that order.
     */
    public QuoteLine(int id, String text, int favorite, int category) {
        this.id = id;
        this.text = text;
        this.favorite = favorite;
        this.category = category;
    }
}
