/*
 * Hands out one AppSingleton through double-checked locking; the volatile field lets other threads
 * see the instance only once it is fully built.
 */
package app.ads3;

//单例
public class AppSingleton {

    public volatile static AppSingleton instance;

    public static AppSingleton getInstance() {
        if (null == instance) {
            synchronized (AppSingleton.class) {
                if (null == instance) {
                    instance = new AppSingleton();
                }
            }
        }
        return instance;
    }

}
