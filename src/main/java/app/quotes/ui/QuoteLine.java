package app.quotes.ui;

/**
 * Модель строки, представляющей текст цитаты
 */

public class QuoteLine {

    public int id;

    public String text;

    public int category;

    /**
     * The preferred argument is taken but never stored.
     */
    public QuoteLine(int id, String text, int preferred, int category) {
        this.id = id;
        this.text = text;
        this.category = category;
    }
}
