/*
 * Holds the server-wide chat on/off flag, starting enabled; it is volatile so async chat handlers
 * see changes made by /chat.
 */
package fr.selbelor.karnage.utils;

public class ChatUtils {	
    private static volatile boolean chat = true;
    
    public static void disabledchat() {
        chat = false;
    }
    
    public static void enablechat() {
        chat = true;
    }
    
    public static boolean isenabled() {
        return chat;
    }
}
