/*
 * Static helpers for whitespace removal, screen capture to numbered jpg files, and saving and
 * loading objects with Java serialization in a saves folder under the working directory. The
 * calendar is created once, at class initialization, and Stats reads its time as the zero time.
 */
package pl.weldalia.adb.util;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;

import javax.imageio.ImageIO;

public class Tool {
	
	public static Calendar calendar = Calendar.getInstance();
	
	public static JavaClipboard clip = new JavaClipboard();
	
	public static String removeSpaces(String s) {
		// Splits on each single whitespace character. Runs of whitespace leave empty pieces that
		// append nothing, so "a  b\tc" becomes "abc".
		String[] tabStr = s.split("\\s");
		
		StringBuffer strBuf = new StringBuffer();
		for (String elem : tabStr) {
		    strBuf.append(elem);
		}
		return strBuf.toString();
	}
	
	
	 static int screenshot_counter = 0;
		public static void getScreenshot() {
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			Dimension screenSize = toolkit.getScreenSize();
			Rectangle rect = new Rectangle(0, 0, screenSize.width, screenSize.height);
			
			rect = new Rectangle(0,0,800,600);
			
			try {
			Robot robot = new Robot();
			BufferedImage image = robot.createScreenCapture(rect);
			// write the capture to a numbered jpg file
			File file = new File("screenshot/screen" + screenshot_counter + ".jpg");
			ImageIO.write(image, "jpg", file);
			} catch (AWTException x ) {
				x.printStackTrace();
			} catch (IOException x ) {
				x.printStackTrace();
			}
			 // Advances even when capture or writing failed, so a failed attempt leaves a gap in
			 // the file numbers.
			 screenshot_counter++;
		}
		
		public static void serialize(Serializable object, String filename) throws IOException {
			// Both this method and marshal prefix saves/, so callers pass the same bare name, as
			// Stats does with levelstats.ser.
			filename="saves/" + filename;
			
			// open the file and wrap it in an object stream
			ObjectOutputStream objstream = new ObjectOutputStream( new FileOutputStream(filename));
			try {
				// write into the stream
				objstream.writeObject(object);
			} finally {
				// close the stream
				objstream.close();
			}
		}
		
		public static Object marshal(String filename) throws Exception {
			
			filename = "saves/" + filename;
			ObjectInputStream objstream = new ObjectInputStream(new FileInputStream(filename));
			try {
				// The caller must cast the result. The finally block closes the stream whether
				// reading returns or throws.
				return objstream.readObject();
			} finally {
				objstream.close();
			}
		}
	

}
