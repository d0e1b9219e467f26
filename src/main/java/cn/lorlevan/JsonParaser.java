package cn.lorlevan;

import cn.lorlevan.pojo.DataLineOut;
import cn.lorlevan.pojo.DataXYOut;

import com.alibaba.fastjson.JSON;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Scanner;

public class JsonParaser {
    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.out.println("usage: java -jar jarFilename inputFile outputFile colums");
            System.exit(-1);
        }
        String fileName = args[0];
        String outFileName = args[1];
        int cols = Integer.parseInt(args[2]);

        File file = new File(fileName);
        if (!file.exists()) {
            System.out.println("cannot open the file: " + fileName);
            System.exit(-1);
        }
        Scanner scanner = new Scanner(file);

        File csv = new File(outFileName);
        if (!csv.exists()) {
            try {
                csv.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                System.exit(-1);
            }
        }

        // FileOutputStream truncates an existing file.
        CSVWriter writer = new CSVWriter(new OutputStreamWriter(new FileOutputStream(csv), "GBK"),',','"');
        // Each column holds the y values of its group's record, sized to that record.
        float output[][] = new float[cols][];
        String variableNames[] = new String[cols];
        // the first cols records supply the column headers
        for(int i = 0; i < cols; ++i) {
            // next() reads one whitespace-delimited token, so each JSON record must contain no
            // spaces or line breaks.
            String dataLine = scanner.next();
            DataLineOut outClass = JSON.parseObject(dataLine, DataLineOut.class);
            variableNames[i] = outClass.getVariablename();
        }
        writer.writeNext(variableNames);
        writer.flush();

        int i = 0;
        int rows = 0;
        while (scanner.hasNext()) {
            int j = 0;
            i++;
            String dataLine = scanner.next();
            DataLineOut outClass = JSON.parseObject(dataLine, DataLineOut.class);
            output[(i-1)%cols] = new float[outClass.getVariabledata().size()];
            for (DataXYOut xyIn : outClass.getVariabledata()) {
                // Record i goes to column (i-1)%cols; with cols=3, the fourth record refills
                // column 0.
                output[(i-1)%cols][j++] = xyIn.getY();
            }
            rows = Math.max(rows, j);
            // once a full group of cols records is read, write it out row by row
            if (i % cols == 0) {
                // Row count comes from the longest record of the group, shorter columns are left
                // empty; a trailing incomplete group is never written.
                for(int k = 0; k < rows; ++k) {
                    String[] strings = new String[cols];
                    for(int l = 0; l < cols; ++l) {
                        strings[l] = k < output[l].length ? "" + output[l][k] : "";
                    }
                    writer.writeNext(strings);
                }
                writer.flush();
                rows = 0;
            }
        }
        System.out.println(i);
    }
}
