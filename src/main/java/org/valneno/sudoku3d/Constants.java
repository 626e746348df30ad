/*
 * Holds the authority string used to obtain file URIs through a file provider.
 */
package org.valneno.sudoku3d;

public class Constants {
    /** 用于获取文件uri的权限值 */
    public static final String FILE_CONTENT_FILE_PROVIDER = "org.valneno.hamiltonian.fileProvider";
}
