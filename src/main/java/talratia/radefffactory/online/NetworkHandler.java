package talratia.radefffactory.online;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Talks to a plain FTP server used as a file store:
 * players/name.txt, rooms/[ROOM]host.txt, elo/[PLAYER]name[ELO]rating.txt and
 * today_dd_MM_yy/[PLAYER]name[ELO]rating.txt (UTC day).
 * Every call opens its own connection, so it must run off the UI thread.
 */
public class NetworkHandler {

    // Server settings, in one place; tests and the README point them at a server
    public static String host = "127.0.0.1";
    public static int port = 2121;
    public static String user = "cards";
    public static String password = "cards";
    // Connect, read and data timeout in milliseconds
    public static int timeout = 5000;

    static final String SUCCESS = "SUCCESS";
    static final String ERROR = "ERROR";
    static final String ERROR_GONE = "ERROR_GONE";
    static final String PLAYER_EXISTS = "PLAYER_EXISTS";

    private static final String PLAYERS = "players";
    private static final String ROOMS = "rooms";
    private static final String ELO = "elo";

    // Names of all registered players
    public static List<String> downloadPlayers() {
        return downloadList(PLAYERS);
    }

    // "[ROOM]host" of every room that has no guest yet
    public static List<String> downloadRooms() {
        return withServer(new ArrayList<>(), ftp -> {
            List<String> rooms = new ArrayList<>();
            for (String room : list(ftp, ROOMS)) {
                String text = room.startsWith("[ROOM]") ? read(ftp, ROOMS + "/" + room + ".txt") : null;
                if (text != null && countLines(text) == 1) {
                    rooms.add(room);
                }
            }
            return rooms;
        });
    }

    // "[PLAYER]name[ELO]rating" of all time
    public static List<String> downloadPlayersELO() {
        return downloadList(ELO);
    }

    // "[PLAYER]name[ELO]rating" of one day, folder "today_dd_MM_yy"
    public static List<String> downloadPlayersELODay(String folder) {
        return downloadList(folder);
    }

    public static String addPlayer(String name) {
        return withServer(ERROR, ftp -> {
            ftp.makeDirectory(PLAYERS);
            if (list(ftp, PLAYERS).contains(name)) {
                return PLAYER_EXISTS;
            }
            return write(ftp, PLAYERS + "/" + name + ".txt", "") ? SUCCESS : ERROR;
        });
    }

    // Opens (or reopens empty) the room of this host; line 1 is the host's name
    public static String addRoom(String hostName) {
        return withServer(ERROR, ftp -> {
            ftp.makeDirectory(ROOMS);
            return write(ftp, roomPath(hostName), hostName + "\n") ? SUCCESS : ERROR;
        });
    }

    // Adds the guest as line 2; ERROR_GONE when the room is missing or already has a guest
    public static String joinRoom(String room, String player) {
        return withServer(ERROR, ftp -> {
            String text = read(ftp, roomPath(room));
            if (text == null) {
                return exists(ftp, room) ? ERROR : ERROR_GONE;
            }
            if (countLines(text) != 1) {
                return ERROR_GONE;
            }
            return append(ftp, roomPath(room), player + "\n") ? SUCCESS : ERROR;
        });
    }

    public static void deleteRoom(String room) {
        withServer(false, ftp -> ftp.deleteFile(roomPath(room)));
    }

    // The room file's text, ERROR_GONE when it is missing, ERROR on failure
    public static String downloadRoomData(String room) {
        return withServer(ERROR, ftp -> {
            String text = read(ftp, roomPath(room));
            if (text == null) {
                return exists(ftp, room) ? ERROR : ERROR_GONE;
            }
            return text;
        });
    }

    // Appends one line ("host:..." or "guest:..."); a missing room is not recreated
    public static String sendMessage(String room, String message) {
        return withServer(ERROR, ftp -> {
            if (!exists(ftp, room)) {
                return ERROR_GONE;
            }
            return append(ftp, roomPath(room), message + "\n") ? SUCCESS : ERROR;
        });
    }

    // Replaces the player's entries in elo/ and today's folder; an empty name only checks the server
    public static String addPlayerELO(String name, String elo, String eloToday) {
        return withServer(ERROR, ftp -> {
            if (name.isEmpty()) {
                return SUCCESS;
            }
            boolean ok = replaceELO(ftp, ELO, name, elo)
                    && replaceELO(ftp, todayFolder(), name, eloToday);
            return ok ? SUCCESS : ERROR;
        });
    }

    // Folder of the current UTC day, as the screens ask for it
    static String todayFolder() {
        SimpleDateFormat format = new SimpleDateFormat("dd_MM_yy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "today_" + format.format(new Date());
    }

    private static boolean replaceELO(FTPClient ftp, String folder, String name, String elo) throws IOException {
        String entry = "[PLAYER]" + name + "[ELO]" + elo;
        ftp.makeDirectory(folder);
        List<String> old = list(ftp, folder);
        if (!write(ftp, folder + "/" + entry + ".txt", "")) {
            return false;
        }
        for (String e : old) {
            if (e.startsWith("[PLAYER]" + name + "[ELO]") && !e.equals(entry)) {
                ftp.deleteFile(folder + "/" + e + ".txt");
            }
        }
        return true;
    }

    private static List<String> downloadList(String folder) {
        return withServer(new ArrayList<>(), ftp -> list(ftp, folder));
    }

    private interface Call<T> {
        T run(FTPClient ftp) throws IOException;
    }

    // Runs the call on a new connection; onError when the server fails or does not answer
    private static <T> T withServer(T onError, Call<T> call) {
        FTPClient ftp = null;
        try {
            ftp = connect();
            return call.run(ftp);
        } catch (IOException e) {
            return onError;
        } finally {
            close(ftp);
        }
    }

    private static String roomPath(String room) {
        return ROOMS + "/[ROOM]" + room + ".txt";
    }

    private static boolean exists(FTPClient ftp, String room) throws IOException {
        return list(ftp, ROOMS).contains("[ROOM]" + room);
    }

    private static int countLines(String text) {
        int lines = 0;
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                lines++;
            }
        }
        return lines;
    }

    private static FTPClient connect() throws IOException {
        FTPClient ftp = new FTPClient();
        ftp.setControlEncoding("UTF-8");
        ftp.setConnectTimeout(timeout);
        ftp.setDefaultTimeout(timeout);
        ftp.setDataTimeout(timeout);
        try {
            ftp.connect(host, port);
            ftp.setSoTimeout(timeout);
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode()) || !ftp.login(user, password)) {
                throw new IOException("FTP login failed: " + ftp.getReplyString());
            }
            ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            return ftp;
        } catch (IOException e) {
            close(ftp);
            throw e;
        }
    }

    private static void close(FTPClient ftp) {
        if (ftp != null && ftp.isConnected()) {
            try {
                ftp.logout();
            } catch (IOException ignored) {
            }
            try {
                ftp.disconnect();
            } catch (IOException ignored) {
            }
        }
    }

    // Names of the .txt files in a folder, without ".txt"; empty when the folder is missing
    private static List<String> list(FTPClient ftp, String folder) throws IOException {
        List<String> names = new ArrayList<>();
        String[] files = ftp.listNames(folder);
        if (files == null) {
            // 550: no such folder; 450: some servers' answer for an empty one
            int reply = ftp.getReplyCode();
            if (reply != FTPReply.FILE_UNAVAILABLE && reply != FTPReply.FILE_ACTION_NOT_TAKEN) {
                throw new IOException("FTP list failed: " + ftp.getReplyString());
            }
            return names;
        }
        for (String file : files) {
            String name = file.substring(file.lastIndexOf('/') + 1);
            if (name.endsWith(".txt")) {
                names.add(name.substring(0, name.length() - 4));
            }
        }
        return names;
    }

    // The file's text, or null when the server refuses it (e.g. missing)
    private static String read(FTPClient ftp, String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ftp.retrieveFile(path, out)) {
            return null;
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean write(FTPClient ftp, String path, String text) throws IOException {
        return ftp.storeFile(path, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static boolean append(FTPClient ftp, String path, String text) throws IOException {
        return ftp.appendFile(path, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }
}
