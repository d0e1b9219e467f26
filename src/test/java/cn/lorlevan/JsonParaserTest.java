/*
 * Runs the JSON-to-CSV converter: one test writes newline-separated records to a temporary file,
 * calls main with input, output and group size 2, and compares the GBK-decoded CSV; the other runs
 * main in a child JVM on bad arguments and checks the exit status and the start of the message.
 */
package cn.lorlevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsonParaserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Pasting points between the brackets lets an empty string give an empty variabledata array.
     */
    private static String record(String name, String points) {
        return "{\"groupname\":\"g\",\"variablename\":\"" + name + "\",\"variabledata\":[" + points + "]}\n";
    }

    @Test
    public void convertsGroupsOfRecordsToGbkCsvRows() throws Exception {
        File in = folder.newFile("in.json");
        File out = new File(folder.getRoot(), "out.csv");
        // The 101-point A record outlasts its one-point B partner, so the expected rows after
        // 0.0,8.0 carry an empty second cell.
        StringBuilder points = new StringBuilder("{\"x\":0,\"y\":0}");
        StringBuilder rows = new StringBuilder("\"0.0\",\"8.0\"\n");
        for (int k = 1; k <= 100; ++k) {
            points.append(",{\"x\":" + k + ",\"y\":" + k + "}");
            rows.append("\"" + k + ".0\",\"\"\n");
        }
        // The expected CSV shows the header taken from the first pair's names only, shorter
        // columns padded with empty quotes, and the final unpaired A record absent.
        String input = record("温度", "") + record("B", "")
                + record("A", "{\"x\":0,\"y\":1},{\"x\":1,\"y\":2}") + record("B", "{\"x\":0,\"y\":3},{\"x\":1,\"y\":4}")
                + record("A", "{\"x\":0,\"y\":5}") + record("B", "{\"x\":0,\"y\":6.5},{\"x\":1,\"y\":7}")
                + record("A", points.toString()) + record("B", "{\"x\":0,\"y\":8}")
                + record("A", "{\"x\":0,\"y\":9}");
        Files.write(in.toPath(), input.getBytes("UTF-8"));

        JsonParaser.main(new String[] {in.getPath(), out.getPath(), "2"});

        String csv = new String(Files.readAllBytes(out.toPath()), Charset.forName("GBK"));
        assertEquals("\"温度\",\"B\"\n\"1.0\",\"3.0\"\n\"2.0\",\"4.0\"\n\"5.0\",\"6.5\"\n\"\",\"7.0\"\n" + rows, csv);
    }

    @Test
    public void missingInputOrArgumentsExitWithMinusOne() throws Exception {
        File missing = new File(folder.getRoot(), "nosuch.json");
        String[][] argsList = {{missing.getPath(), "out.csv", "2"}, {missing.getPath(), "out.csv"}};
        String[] messages = {"cannot open the file: " + missing.getPath(), "usage: java -jar"};
        for (int n = 0; n < argsList.length; ++n) {
            // A separate JVM keeps the converter's exit from ending the test run itself.
            ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "-cp", System.getProperty("java.class.path"), JsonParaser.class.getName());
            for (String arg : argsList[n]) {
                builder.command().add(arg);
            }
            Process process = builder.redirectErrorStream(true).start();
            // Merged stderr is read whole, as one token, before waiting, whichever stream the
            // message used.
            String output = new Scanner(process.getInputStream()).useDelimiter("\\A").next();
            // An exit status of -1 is reported as 255.
            assertEquals(255, process.waitFor());
            assertTrue(output, output.startsWith(messages[n]));
        }
    }
}
