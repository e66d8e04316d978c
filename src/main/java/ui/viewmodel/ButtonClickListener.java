/*
 * Single no-argument callback for a button click.
 */
package ui.viewmodel;

public interface ButtonClickListener {
    void onClick();
}
