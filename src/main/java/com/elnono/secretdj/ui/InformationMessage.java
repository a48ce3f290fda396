/*
 * Callback for showing a dialog with a title, a message and one button label.
 */
package com.elnono.secretdj.ui;

public interface InformationMessage {
    void showInformationDialog(String title, String message, String buttonText);
}
