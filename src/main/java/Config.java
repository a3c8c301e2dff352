/*
 * Reads an optional settings file named at construction and returns its first line that does not
 * start with a tab, which the caller uses as its symbol set. getSign must run before readCfg
 * because it assigns the file field, and a missing file yields an empty string.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

//------------------------------------------------------------------------------------------------------------
//  Config.java
//  <<サポートクラス>>
//------------------------------------------------------------------------------------------------------------
class Config{
	private File file;
	private String sgn;
	private String filename;

	Config(String s){
		filename = s;
	}

	String getSign(){
		file = new File(filename);
		if(file.exists())
			return readCfg();//設定があれば設定ファイルの使用記号を採用
		else
			return "";
	}
	String readCfg(){
		String s = "";

		try{
			FileInputStream fi = new FileInputStream(file);
			InputStreamReader isr = new InputStreamReader(fi);
			BufferedReader br = new BufferedReader(isr);

			//Makepass.cfgのタブで始まらない最初の1行を取得
			while((s = br.readLine())!=null){
				// If every line starts with a tab, the loop ends with s null, so null is returned.
				if(!s.startsWith("\t")){
					break;
				}
			}

			// Closing the reader also closes the underlying file stream.
			isr.close();//ストリームを閉じる
		}catch(IOException e){
			System.err.println("cannot open the file"+filename+"\n"+e);
		}

		return s;
	}
}
