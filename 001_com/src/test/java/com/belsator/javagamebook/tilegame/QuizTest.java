/*
 * Opens the quiz in this JVM through Quiz.main and drives its Swing windows. waitFor polls the
 * open windows for a showing one of a given type, and radioButtons gathers radio buttons at any
 * depth. Clicks and closes are sent to the event thread with SwingUtilities.invokeLater.
 */
package com.belsator.javagamebook.tilegame;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class QuizTest {

    static Window waitFor(Class<? extends Window> type) throws InterruptedException {
        // The method polls up to 200 times, 25 ms apart, roughly 5 s, before failing with the
        // missing type's name.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return w;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Recursion reaches radio buttons nested inside panels. A radio button itself is added without
     * being searched further.
     */
    static void radioButtons(Container container, List<JRadioButton> found) {
        for (Component c : container.getComponents()) {
            if (c instanceof JRadioButton) {
                found.add((JRadioButton) c);
            } else if (c instanceof Container) {
                radioButtons((Container) c, found);
            }
        }
    }

    @Test
    public void quiz1ShowsAndTheRightAnswerIsPraisedThenQuiz2Opens() throws Exception {
        Quiz.main(new String[0]);
        JFrame quiz1 = (JFrame) waitFor(Quiz1.class);
        final List<JRadioButton> answers = new ArrayList<JRadioButton>();
        radioButtons(quiz1.getContentPane(), answers);
        // Sorted by y, the third button from the top is the one clicked as the right answer.
        answers.sort((a, b) -> a.getY() - b.getY());
        assertEquals(4, answers.size());

        // The click runs on the event thread, so this thread stays free to wait for the dialog the
        // click opens.
        SwingUtilities.invokeLater(() -> answers.get(2).doClick());
        JDialog verdict = (JDialog) waitFor(JDialog.class);
        assertEquals("Resposta Correta", verdict.getTitle());
        // Once the verdict is disposed, the test waits for Quiz2 to show and then closes it.
        SwingUtilities.invokeLater(verdict::dispose);
        Window quiz2 = waitFor(Quiz2.class);
        quiz2.dispose();
    }
}
