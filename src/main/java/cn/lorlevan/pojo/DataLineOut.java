/*
 * Holds one parsed JSON record, a variable name and its list of x/y points, which the converter
 * turns into a CSV header and a column of y values.
 */
package cn.lorlevan.pojo;

import java.util.List;

public class DataLineOut {
    private String groupname;
    /**
     * Stays null when the record lacks this key, since no default list is assigned.
     */
    List<DataXYOut> variabledata;
    private String variablename;
    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public List<DataXYOut> getVariabledata() {
        return variabledata;
    }

    public void setVariabledata(List<DataXYOut> variabledata) {
        this.variabledata = variabledata;
    }

    public String getVariablename() {
        return variablename;
    }

    public void setVariablename(String variablename) {
        this.variablename = variablename;
    }
}
