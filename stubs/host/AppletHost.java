/*
 * Stand-in for the web page that hosts an applet (it is no part of the framework): runs an applet
 * class with name=value parameters, as the page's <param> tags would give them: sets them as the
 * applet's parameters, calls init() and start(), and shows it in a 600 by 600 BasicApplicationFrame.
 *
 * java host.AppletHost net.syvivel.mathlet.analysis.ComplexComputation zValue1=1+i operation=*
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.syvivel.mathletfactory.util.BasicApplicationFrame;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub
{
    private final Map<String, String> parameters = new HashMap<>();

    public static void main(String[] args) throws ReflectiveOperationException
    {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        start(applet, Arrays.copyOfRange(args, 1, args.length));
    }

    public static BasicApplicationFrame start(Applet applet, String... parameters)
    {
        AppletHost host = new AppletHost();
        for (String p : parameters)
            host.parameters.put(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
        applet.setStub(host);
        applet.init();
        applet.start();
        BasicApplicationFrame frame = new BasicApplicationFrame(applet, 600);
        frame.pack();
        frame.setVisible(true);
        return frame;
    }

    public String getParameter(String name)
    {
        return parameters.get(name);
    }

    /**
     * Gives true at all times, even during init(). In the AppletStub contract an applet becomes
     * active only just before its start method is called.
     */
    public boolean isActive()
    {
        return true;
    }

    public URL getDocumentBase()
    {
        return null;
    }

    public URL getCodeBase()
    {
        return null;
    }

    public AppletContext getAppletContext()
    {
        return null;
    }

    public void appletResize(int width, int height)
    {
    }
}
