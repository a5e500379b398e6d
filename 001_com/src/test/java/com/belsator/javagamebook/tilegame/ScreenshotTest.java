/*
 * Starts the game, runs the console command Tool.getScreenshot(), then looks in the screenshot
 * folder for a recent file named screen, then digits, then .jpg.
 */
package com.belsator.javagamebook.tilegame;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import pl.weldalia.adb.console.GameConsole;

public class ScreenshotTest {

    @Test
    public void theConsoleWritesANumberedScreenshot() throws Exception {
        Game.start();
        // Taking the start time one second early still counts a file whose modification time is
        // rounded down.
        long before = System.currentTimeMillis() - 1000;
        GameConsole.getInstance().exec("Tool.getScreenshot()");
        boolean written = false;
        for (File file : new File("screenshot").listFiles()) {
            written |= file.getName().matches("screen\\d+\\.jpg") && file.lastModified() >= before;
        }
        assertTrue(written);
    }
}
