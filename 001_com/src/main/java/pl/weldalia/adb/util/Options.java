package pl.weldalia.adb.util;

import java.io.Serializable;

public class Options implements Serializable {
	
	 /** specifies whether the player wants sound to be played */
	public static boolean sound_enable= true;
	
	/** specifies whether the player wants music to be played */
	public static boolean music_enable= true;
	
	/**
	 * Settings live in static fields, which serialization does not save.
	 */
	private Options(){
	}
	
	

}
