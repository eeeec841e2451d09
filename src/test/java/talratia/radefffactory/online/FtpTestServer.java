package talratia.radefffactory.online;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Comparator;

/**
 * Apache FtpServer on a free loopback port over a temporary folder, with NetworkHandler pointed
 * at it. Use as a JUnit rule ({@code @Rule public FtpTestServer ftp = new FtpTestServer();})
 * or call start() and stop().
 */
public class FtpTestServer extends ExternalResource {
    private FtpServer server;
    private File root;
    private String host, user, password;
    private int port, timeout;

    // Starts the server; returns its root folder
    public File start() throws Exception {
        host = NetworkHandler.host; port = NetworkHandler.port; timeout = NetworkHandler.timeout;
        user = NetworkHandler.user; password = NetworkHandler.password;
        root = Files.createTempDirectory("ftp").toFile();
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser u = new BaseUser();
        u.setName("test");
        u.setPassword("test");
        u.setHomeDirectory(root.getPath());
        u.setAuthorities(Collections.singletonList(new WritePermission()));
        users.save(u);
        FtpServerFactory factory = new FtpServerFactory();
        factory.setUserManager(users);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        server = factory.createServer();
        server.start();
        NetworkHandler.host = "127.0.0.1";
        NetworkHandler.port = factory.getListener("default").getPort();
        NetworkHandler.user = "test";
        NetworkHandler.password = "test";
        return root;
    }

    public File root() {
        return root;
    }

    // Server down: stopped, NetworkHandler still points at its closed port; files are kept
    public void down() {
        if (server != null) server.stop();
    }

    // Stops the server, restores NetworkHandler's settings and deletes the folder
    public void stop() {
        down();
        server = null;
        NetworkHandler.host = host; NetworkHandler.port = port; NetworkHandler.timeout = timeout;
        NetworkHandler.user = user; NetworkHandler.password = password;
        if (root != null) {
            try {
                Files.walk(root.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException ignored) {
            }
            root = null;
        }
    }

    @Override
    protected void before() throws Throwable {
        start();
    }

    @Override
    protected void after() {
        stop();
    }
}
