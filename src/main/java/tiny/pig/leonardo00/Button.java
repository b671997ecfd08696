/*
 * Holds one mutable title string, which is read and replaced through its getter and setter.
 */
package tiny.pig.leonardo00;

/**
 * Title of the download button on the detail screen, shown through data binding.
 */
public class Button {
    private String title;

    public Button(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
