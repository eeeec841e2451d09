/*
 * Exercises NetworkHandler's static calls against an FtpTestServer rule, checking both the status
 * string each call returns and the files it leaves under the server root. Every test starts by
 * expecting an empty server. Players, rooms, room messages and ratings each get a test. The last
 * test stops the server, then points the handler at a socket that never answers.
 */
package talratia.radefffactory.online;

import static org.junit.Assert.*;
import static talratia.radefffactory.online.NetworkHandler.*;

import org.junit.Rule;
import org.junit.Test;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.*;

public class NetworkHandlerTest {
    @Rule public FtpTestServer ftp = new FtpTestServer();

    private File file(String path) {
        return new File(ftp.root(), path);
    }

    private String text(String path) throws Exception {
        return Files.readString(file(path).toPath());
    }

    /**
     * Sorts in place and returns the same list, so download results can be compared against fixed
     * lists whatever order the server lists them in.
     */
    private static List<String> sorted(List<String> list) {
        Collections.sort(list);
        return list;
    }

    @Test
    public void players() {
        assertTrue(downloadPlayers().isEmpty());
        assertEquals("SUCCESS", addPlayer("ann"));
        assertEquals("PLAYER_EXISTS", addPlayer("ann"));
        // A name with a space and a non-ASCII letter is kept as is in the file name under
        // players/.
        assertEquals("SUCCESS", addPlayer("Zoë Li"));
        assertTrue(file("players/Zoë Li.txt").exists());
        assertEquals(List.of("Zoë Li", "ann"), sorted(downloadPlayers()));
    }

    @Test
    public void rooms() throws Exception {
        assertTrue(downloadRooms().isEmpty());
        // Joining a room that has no file gives ERROR_GONE rather than creating it.
        assertEquals("ERROR_GONE", joinRoom("ann", "bob"));
        assertEquals("SUCCESS", addRoom("ann"));
        assertEquals("SUCCESS", addRoom("cid"));
        assertEquals(List.of("[ROOM]ann", "[ROOM]cid"), sorted(downloadRooms()));
        assertEquals("SUCCESS", joinRoom("ann", "bob"));
        // The room file holds the host, then the guest, one per line.
        assertEquals("ann\nbob\n", text("rooms/[ROOM]ann.txt"));
        // Once a guest has joined, a second join is refused and the room drops out of the listing,
        // though its data stays readable.
        assertEquals("ERROR_GONE", joinRoom("ann", "dan"));
        assertEquals(List.of("[ROOM]cid"), downloadRooms());
        deleteRoom("cid");
        assertFalse(file("rooms/[ROOM]cid.txt").exists());
        assertTrue(downloadRooms().isEmpty());
    }

    @Test
    public void roomData() {
        addRoom("ann");
        assertEquals("ann\n", downloadRoomData("ann"));
        joinRoom("ann", "bob");
        assertEquals("SUCCESS", sendMessage("ann", "host:deck101,102"));
        assertEquals("SUCCESS", sendMessage("ann", "guest:changed"));
        // Messages are appended after the two names, in the order they were sent.
        assertEquals("ann\nbob\nhost:deck101,102\nguest:changed\n", downloadRoomData("ann"));
        deleteRoom("ann");
        assertEquals("ERROR_GONE", downloadRoomData("ann"));
        assertEquals("ERROR_GONE", sendMessage("ann", "host:closed"));
        assertFalse(file("rooms/[ROOM]ann.txt").exists());
    }

    @Test
    public void ratings() {
        // The day folder is named from today's UTC date as two-digit day, month and year.
        String day = String.format("today_%1$td_%1$tm_%1$ty", Calendar.getInstance(TimeZone.getTimeZone("UTC")));
        assertTrue(downloadPlayersELO().isEmpty());
        assertTrue(downloadPlayersELODay(day).isEmpty());
        // An empty name stores nothing yet still reports SUCCESS, as the empty root on the next
        // line shows.
        assertEquals("SUCCESS", addPlayerELO("", "", ""));
        assertEquals(0, ftp.root().list().length);
        assertEquals("SUCCESS", addPlayerELO("ann", "1000", "1000"));
        assertEquals("SUCCESS", addPlayerELO("annie", "900", "950"));
        // A second upload for ann leaves one entry for her in each list, holding the newer values;
        // annie, whose name starts with "ann", is untouched.
        assertEquals("SUCCESS", addPlayerELO("ann", "1250", "1100"));
        assertEquals(List.of("[PLAYER]ann[ELO]1250", "[PLAYER]annie[ELO]900"), sorted(downloadPlayersELO()));
        assertEquals(List.of("[PLAYER]ann[ELO]1100", "[PLAYER]annie[ELO]950"), sorted(downloadPlayersELODay(day)));
        assertTrue(file("elo/[PLAYER]ann[ELO]1250.txt").exists());
        // A day with no folder gives an empty list, not an error.
        assertTrue(downloadPlayersELODay("today_01_01_00").isEmpty());
    }

    @Test
    public void serverDown() throws Exception {
        addRoom("ann");
        // With the server down, every call that returns a status gives "ERROR" and every download
        // gives an empty list.
        ftp.down();
        for (String answer : List.of(addPlayer("bob"), addRoom("bob"), joinRoom("ann", "bob"),
                downloadRoomData("ann"), sendMessage("ann", "guest:x"), addPlayerELO("", "", ""))) {
            assertEquals("ERROR", answer);
        }
        assertTrue(downloadPlayers().isEmpty() && downloadRooms().isEmpty());
        assertTrue(downloadPlayersELO().isEmpty() && downloadPlayersELODay("today_01_01_00").isEmpty());
        // A server that accepts but never answers fails within the timeout
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The loopback socket accepts connections but never writes, so the FTP greeting never
            // arrives; a timeout of 300 must end the call well inside the 3000 ms bound.
            NetworkHandler.port = silent.getLocalPort();
            NetworkHandler.timeout = 300;
            long start = System.currentTimeMillis();
            assertEquals("ERROR", downloadRoomData("ann"));
            assertTrue(System.currentTimeMillis() - start < 3000);
        }
    }
}
