package cn.lorlevan;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsonParaserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String record(String name, String points) {
        return "{\"groupname\":\"g\",\"variablename\":\"" + name + "\",\"variabledata\":[" + points + "]}\n";
    }

    @Test
    public void convertsGroupsOfRecordsToGbkCsvRows() throws Exception {
        File in = folder.newFile("in.json");
        File out = new File(folder.getRoot(), "out.csv");
        String input = record("温度", "") + record("B", "")
                + record("A", "{\"x\":0,\"y\":1},{\"x\":1,\"y\":2}") + record("B", "{\"x\":0,\"y\":3},{\"x\":1,\"y\":4}")
                + record("A", "{\"x\":0,\"y\":5}") + record("B", "{\"x\":0,\"y\":6.5}")
                + record("A", "{\"x\":0,\"y\":9}");
        Files.write(in.toPath(), input.getBytes("UTF-8"));

        JsonParaser.main(new String[] {in.getPath(), out.getPath(), "2"});

        String csv = new String(Files.readAllBytes(out.toPath()), Charset.forName("GBK"));
        assertEquals("\"温度\",\"B\"\n\"1.0\",\"3.0\"\n\"2.0\",\"4.0\"\n\"5.0\",\"6.5\"\n", csv);
    }
}
