package cn.jpush.im.android.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import cn.jpush.a.a.a.PacketHeader;
import cn.jpush.im.android.proto.MessageProto.Envelope;
import cn.jpush.im.android.protocol.command.*;
import cn.jpush.im.android.protocol.packet.CommandRequest;
import cn.jpush.im.android.protocol.packet.ReceiveMessagePacket;

import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    /** Standard protobuf encoding of (field, value) pairs: Integer int32, Long int64, String/byte[] length-delimited. */
    static byte[] m(Object... fields) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i += 2) {
            int n = (Integer) fields[i];
            Object v = fields[i + 1];
            if (v instanceof Integer) out.writeInt32(n, (Integer) v);
            else if (v instanceof Long) out.writeInt64(n, (Long) v);
            else out.writeBytes(n, ByteString.copyFrom(v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_8) : (byte[]) v));
        }
        out.flush();
        return bytes.toByteArray();
    }

    static final List<Long> IDS = Arrays.asList(6L, 7L);

    /** Every command with the body its request must carry. */
    static Object[][] commands() throws Exception {
        byte[] one = m(1, 5L), ids = m(1, 5L, 2, 2, 3, 6L, 3, 7L), list = m(1, 6L, 1, 7L);
        return new Object[][] {
            {new TextCommand("txt", "ttl", "url", 11), m(1, "txt", 2, "ttl", 3, 1, 4, "url")},
            {new FileCommand("f.txt", 11, 13), m(1, "f.txt")},
            {new GroupCommand(5, "nick", 11, 13), m(1, 5L, 2, m(1, "nick"))},
            {new NicknameCommand(5, "nick", 11, 13), m(1, 5L, 2, m(3, "nick"))},
            {new DeviceInfoCommand(5, 2, "ex", 11, 13), m(1, 5L, 4, 2, 5, "ex")},
            {new UserIdCommand(5, 11, 13), one},
            {new SyncCommand(5, "txt", "ex", 11, 13), m(1, 5L, 2, "txt", 3, "ex")},
            {new ClientCredentialsCommand("user", "pw", 11, 13), m(1, "user", 2, "pw", 3, 3, 4, 1)},
            {new StatusCommand(5, 11, 13), one},
            {new GroupMemberCommand(5, IDS, 11, 13), ids},
            {new UserIdsCommand(5, IDS, 11, 13), ids},
            {new ChatCommand(5, "t", "s", 11, 13), m(1, 5L, 2, "t", 3, "s")},
            {new UserListCommand(IDS, 11, 13), list},
            {new IdListCommand(IDS, 11, 13), list},
            {new LabelCommand("lbl", 11, 13), m(1, "lbl")},
            {new TargetIdCommand(5, 11, 13), one},
            {new ReadStateCommand(5, 11, 13), one},
            {new ClientIdCommand(5, 11, 13), one},
            {new DeleteCommand(5, 11, 13), one},
            {new OffsetCommand(11, 13), m()},
            {new ClearCommand(11, 13), m()},
        };
    }

    static byte[] bytes(Object message) {
        return ((a.a.b.a.f) message).ao();
    }

    @Test
    public void everyMessageKindSerializesAndParsesBack() throws Exception {
        byte[] ep = m(1, "h", 2, "e", 3, "a"), one = m(1, 1L), two = m(1, 1L, 2, 2L), ids = m(1, 1L, 2, 2, 3, 6L, 3, 7L);
        byte[] state = m(1, 1L, 2, ep, 3, 2L, 4, 3L), offset = m(1, 1, 2, 2L), list = m(1, 6L, 1, 7L);
        byte[] item = m(1, 1L, 2, 2L, 3, 3L, 4, 4, 5, ep, 6, 0xFFFFFFFFL, 7, 7, 8, 8L);
        byte[] summary = m(1, 1L, 2, 2, 3, 3L, 4, 4L, 5, 6L, 5, 7L, 6, "p", 7, 0xFFFFFFFFL, 8, 8, 9, 9);
        byte[] protoRecord = m(1, 1L, 2, 2, 3, m(1, 1, 2, m(1, "d", 2, two, 3, two)));
        byte[] body = m(1, m(1, "a", 2, "b", 3, -1, 4, "c"), 2, m(1, "x"), 3, state, 4, state,
                5, m(1, 1L, 2, "p", 3, "h", 4, 2, 5, "t"), 6, one, 7, m(1, 1L, 2, "p", 3, "h"),
                8, m(1, "h", 2, "b", 3, 1, 4, 2, 5, 3L), 9, one, 10, ids, 11, ids, 12, m(1, 1L, 2, "s", 3, "r"),
                13, summary, 14, m(1, item, 1, item), 15, m(1, 1L, 2, 2, 3, 3L, 4, 4L, 5, "d"), 16, m(1, 1L, 2, 2, 3, 3),
                18, list, 19, list, 20, m(1, -1, 2, "d"), 23, m(1, "r"), 31, two, 32, two, 33, two, 34, two,
                35, offset, 36, offset, 37, one, 38, one, 39, m(1, one), 40, protoRecord, 41, one);
        byte[] envelope = m(1, m(1, 1, 2, 2, 3, 3L, 4, "route", 5, m(1, 1, 1, 2), 6, 6), 2, body);

        Envelope parsed = Envelope.parseFrom(envelope);
        assertArrayEquals(envelope, parsed.ao());
        assertEquals("a", parsed.getExtra().getSession().getHost().getAlias().b());
        assertEquals(-1, parsed.getExtra().getBatch().getItemList().get(1).getFlags());
        assertEquals(Arrays.asList(6L, 7L), parsed.getExtra().getSummary().getValueList());
        assertEquals("route", parsed.getMeta().getPayload().b());
    }

    @Test
    public void everyCommandBuildsItsRequestPacket() throws Exception {
        for (Object[] row : commands()) {
            BaseCommand command = (BaseCommand) row[0];
            CommandRequest request = command.createRequest("route");
            PacketHeader header = new PacketHeader(ByteBuffer.wrap(request.toBytes()));
            assertEquals(100, header.command);
            assertEquals(11, header.rid);
            Packet packet = request.getBody();
            assertEquals(command.getType(), packet.getType());
            assertEquals("route", packet.getTarget());
            assertArrayEquals(command.getClass().getSimpleName(), (byte[]) row[1], bytes(packet.getBody()));
        }
    }

    @Test
    public void requestBytesDecodeBackToTheSamePacket() throws Exception {
        for (Object[] row : commands()) {
            CommandRequest request = ((BaseCommand) row[0]).createRequest("route");
            Packet sent = request.getBody();
            ByteBuffer frame = ByteBuffer.wrap(request.toBytes());
            ReceiveMessagePacket received = new ReceiveMessagePacket(new PacketHeader(frame), frame);
            received.readBody();
            Packet got = received.getBody();
            assertEquals(sent.getType(), got.getType());
            assertEquals(sent.getMessageId(), got.getMessageId());
            assertEquals(sent.getTarget(), got.getTarget());
            assertEquals(sent.getBody().getClass(), got.getBody().getClass());
            assertArrayEquals(bytes(sent.getBody()), bytes(got.getBody()));
        }
    }

    @Test
    public void commandJsonHoldsItsExposedFields() {
        String json = new GroupMemberCommand(5, IDS, 11, 13).toJson();
        assertEquals(JsonParser.parseString("{\"groupId\":5,\"memberIds\":[6,7],\"requestId\":11,\"timestamp\":13}"),
                JsonParser.parseString(json));
    }

    @Test
    public void truncatedBytesFailToParse() throws Exception {
        byte[] frame = new ChatCommand(5, "t", "s", 11, 13).createRequest("route").toBytes();
        byte[] envelope = Arrays.copyOfRange(frame, PacketHeader.SIZE + 2, frame.length);
        assertThrows(a.a.b.a.g.class, () -> new Packet(Arrays.copyOf(envelope, envelope.length - 1)));
        ByteBuffer cut = ByteBuffer.wrap(Arrays.copyOf(frame, frame.length - 1));
        ReceiveMessagePacket received = new ReceiveMessagePacket(new PacketHeader(cut), cut);
        received.readBody();
        assertNull(received.getBody());
    }
}
