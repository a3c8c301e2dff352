/*
 * Builds a character pool from the option bit mask and draws each password character from it
 * independently with SecureRandom. The symbols come from Config reading Makepass.cfg, with a
 * built-in set when that returns null or empty. The no-argument constructor leaves the pool null,
 * so makeSeed must run before getString.
 */
import java.security.SecureRandom;

//------------------------------------------------------------------------------------------------------------
//  Password.java
//  パスワードを作るクラスです
//------------------------------------------------------------------------------------------------------------
class Password{
	private String seed ;

	Password(byte option){
		makeSeed(option);
	}
	Password(){

	}
	//build the set of usable characters
	void makeSeed(byte option){
		String number = "0123456789";
		String alpha_big = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		String alpha_sml = "abcdefghijklmnopqrstuvwxyz";

		//ランダムシード作成
		seed="";//変数初期化
		if((option&8)==8)
			seed+=number;
		if((option&4)==4)
			seed+=alpha_big;
		if((option&2)==2)
			seed+=alpha_sml;
		if((option&1)==1)
			seed+=getSgn();
	}
	String getSgn(){
		Config c = new Config("Makepass.cfg");
		String ss = c.getSign();

		//設定を使うか
		if(ss == null || ss.equals(""))
			return "!#$%'()*+-.:;=?@[\\]_`{}~";//default signal keyboard
		else
			return ss;
	}
	String getString(int length){
		SecureRandom r = new SecureRandom();
		String password= "";
		int n;

		//パスワード作成
		if(!(seed.equals(""))){
			for(int i=0;i<length;++i){
				// nextInt returns an index from 0 to length-1; characters repeated in the pool are
				// drawn more often.
				n=r.nextInt(seed.length());
				password += seed.charAt(n);
			}
		}else
			System.err.println("i donnot know available letters...");

		// A length of zero or less skips the loop and returns an empty string.
		return password;
	}
}
