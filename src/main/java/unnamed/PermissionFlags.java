/*
 * Holds a Unix-style mode both as an int and as one boolean per permission bit: the int
 * constructor splits a mode into the flags, and pack() folds the flags back into value. Outside
 * those two steps the views are kept apart, so changing a flag leaves value stale until pack()
 * runs. The Mixed and lettered flags sit alongside and take no part in either step, except flagB,
 * which the constructor sets from the lowest bit.
 */
package unnamed;

public class PermissionFlags
{
    /**
     * The packed mode: set by the int constructor, by setValue or by pack(), and 0 after the
     * no-argument constructor.
     */
    int value;
    
    boolean setUidBit = false;
    /**
     * These are the bits each field is tested against. For example, 493 is 256+128+64+32+8+4+1,
     * which gives owner read, write and execute, group read and execute, and others read and
     * execute.
     */
    static final int S_ISUID = 2048;
    
    boolean setGidBit = false;
    static final int S_ISGID = 1024;
    
    boolean ownerRead = false;
    static final int S_ISVTX = 512;
    static final int S_IRUSR = 256;
    
    boolean ownerWrite = false;
    static final int S_IWUSR = 128;
    
    boolean ownerExecute = false;
    static final int S_IXUSR = 64;
    static final int S_IREAD = 256;
    
    boolean groupRead = false;
    
    boolean groupWrite = false;
    static final int S_IWRITE = 128;
    
    boolean groupExecute = false;
    static final int S_IEXEC = 64;
    
    boolean othersRead = false;
    static final int S_IRGRP = 32;
    
    boolean othersWrite = false;
    static final int S_IWGRP = 16;
    
    boolean othersExecute = false;    
    static final int S_IXGRP = 8;
    
    boolean flagB = false;
    
    boolean flagC = false;
    
    boolean flagD = false;
    
    boolean flagE = false;
    
    boolean flagF = false;
    
    boolean flagG = false;
    
    boolean flagH = false;
    
    boolean flagI = false;
    
    boolean flagJ = false;
    
    /** A flag that differs between the entries the flags stand for. */
    boolean ownerReadMixed = false;
    boolean ownerWriteMixed = false;
    boolean ownerExecuteMixed = false;
    boolean groupReadMixed = false;
    boolean groupWriteMixed = false;
    boolean groupExecuteMixed = false;
    boolean othersReadMixed = false;
    boolean othersWriteMixed = false;
    boolean othersExecuteMixed = false;

    static final int S_IROTH = 4;
    static final int S_IWOTH = 2;
    static final int S_IXOTH = 1;  
    
    public PermissionFlags(int mode)
    {
        value = mode;
        
        // Each flag is true when its bit is set in mode. Bits no field reads, such as 512, survive
        // in value but are dropped by a later pack().
        setUidBit = (mode & S_ISUID) != 0;
        setGidBit = (mode & S_ISGID) != 0;
        ownerRead = (mode & S_IRUSR) != 0;
        ownerWrite = (mode & S_IWUSR) != 0;
        
        // With the set-user-ID bit present, ownerExecute stays false whatever bit 64 holds. Mode
        // 2048+64 gives setUidBit true and ownerExecute false, so pack() then returns 2048.
        if(setUidBit == false)
            ownerExecute = (mode & S_IXUSR) != 0;
        
        groupRead = (mode & S_IRGRP) != 0;
        groupWrite = (mode & S_IWGRP) != 0;
        
        // This mirrors the owner case: mode 1024+8 gives setGidBit true and groupExecute false, so
        // pack() returns 1024.
        if(setGidBit == false)
            groupExecute = (mode & S_IXGRP) != 0;
        
        othersRead = (mode & S_IROTH) != 0;
        othersWrite = (mode & S_IWOTH) != 0;
        othersExecute = (mode & S_IXOTH) != 0;
        // flagB repeats othersExecute from the same bit 1; after this they change independently.
        flagB = (mode & S_IXOTH) != 0;     
    }
    
    /**
     * Leaves every flag false and value 0; set the flags and call pack() to get a mode.
     */
    public PermissionFlags()
    {
        
    }
    
    // Rebuilds the bit value from the flag fields.
    public void pack()
    {
        // Adds each flag's bit to a running total. The bits are distinct powers of two, so the sum
        // equals their bitwise OR. With only ownerRead and ownerWrite set, value becomes 256+128 =
        // 384. Only the eleven permission flags count; flagB, the lettered flags and the Mixed
        // flags don't change the result.
        int i = 0;
        
        if(setUidBit)
            i += S_ISUID;
        if(setGidBit)
            i += S_ISGID;
        if(ownerRead)
            i += S_IRUSR;
        if(ownerWrite)
            i += S_IWUSR;
        if(ownerExecute)
            i += S_IXUSR;
        if(groupRead)
            i += S_IRGRP;
        if(groupWrite)
            i += S_IWGRP;
        if(groupExecute)
            i += S_IXGRP;
        if(othersRead)
            i += S_IROTH;
        if(othersWrite)
            i += S_IWOTH;
        // Adding one is the same as adding S_IXOTH.
        if(othersExecute)
            i++;
        
        // Replaces value outright, so any bits set through setValue or the constructor that no
        // flag covers are lost.
        value = i;
    }

    /**
     * Returns value without packing, so after using the flag setters, call pack() first to see
     * their effect.
     */
    public int getValue()
    {
        return value;
    }


    /**
     * Changes only value; the flag fields keep their old state, and a later pack() overwrites this
     * value from them.
     */
    public void setValue(int value)
    {
        this.value = value;
    }


    public boolean isSetUidBit()
    {
        return setUidBit;
    }


    /**
     * Setting this true does not stop pack() from also adding ownerExecute's bit; the two are
     * linked only in the int constructor.
     */
    public void setSetUidBit(boolean setUidBit)
    {
        this.setUidBit = setUidBit;
    }


    public boolean isSetGidBit()
    {
        return setGidBit;
    }


    /**
     * As with setUidBit, pack() adds groupExecute's bit whatever this flag holds.
     */
    public void setSetGidBit(boolean setGidBit)
    {
        this.setGidBit = setGidBit;
    }


    public boolean isOwnerRead()
    {
        return ownerRead;
    }


    public void setOwnerRead(boolean ownerRead)
    {
        this.ownerRead = ownerRead;
    }


    public boolean isOwnerWrite()
    {
        return ownerWrite;
    }


    public void setOwnerWrite(boolean ownerWrite)
    {
        this.ownerWrite = ownerWrite;
    }


    public boolean isOwnerExecute()
    {
        return ownerExecute;
    }


    public void setOwnerExecute(boolean ownerExecute)
    {
        this.ownerExecute = ownerExecute;
    }


    public boolean isGroupRead()
    {
        return groupRead;
    }


    public void setGroupRead(boolean groupRead)
    {
        this.groupRead = groupRead;
    }


    public boolean isGroupWrite()
    {
        return groupWrite;
    }


    public void setGroupWrite(boolean groupWrite)
    {
        this.groupWrite = groupWrite;
    }


    public boolean isGroupExecute()
    {
        return groupExecute;
    }


    public void setGroupExecute(boolean groupExecute)
    {
        this.groupExecute = groupExecute;
    }


    public boolean isOthersRead()
    {
        return othersRead;
    }


    public void setOthersRead(boolean othersRead)
    {
        this.othersRead = othersRead;
    }


    public boolean isOthersWrite()
    {
        return othersWrite;
    }


    public void setOthersWrite(boolean othersWrite)
    {
        this.othersWrite = othersWrite;
    }


    public boolean isOthersExecute()
    {
        return othersExecute;
    }


    public void setOthersExecute(boolean othersExecute)
    {
        this.othersExecute = othersExecute;
    }


    public boolean isFlagB()
    {
        return flagB;
    }


    /**
     * pack() reads othersExecute, not flagB, so setting this has no effect on value.
     */
    public void setFlagB(boolean flagB)
    {
        this.flagB = flagB;
    }


    public boolean isFlagC()
    {
        return flagC;
    }


    public void setFlagC(boolean flagC)
    {
        this.flagC = flagC;
    }


    public boolean isFlagD()
    {
        return flagD;
    }


    public void setFlagD(boolean flagD)
    {
        this.flagD = flagD;
    }


    public boolean isFlagE()
    {
        return flagE;
    }


    public void setFlagE(boolean flagE)
    {
        this.flagE = flagE;
    }


    public boolean isFlagF()
    {
        return flagF;
    }


    public void setFlagF(boolean flagF)
    {
        this.flagF = flagF;
    }


    public boolean isFlagG()
    {
        return flagG;
    }


    public void setFlagG(boolean flagG)
    {
        this.flagG = flagG;
    }


    public boolean isFlagH()
    {
        return flagH;
    }


    public void setFlagH(boolean flagH)
    {
        this.flagH = flagH;
    }


    public boolean isFlagI()
    {
        return flagI;
    }


    public void setFlagI(boolean flagI)
    {
        this.flagI = flagI;
    }


    public boolean isFlagJ()
    {
        return flagJ;
    }


    public void setFlagJ(boolean flagJ)
    {
        this.flagJ = flagJ;
    }


    public boolean isOwnerReadMixed()
    {
        return ownerReadMixed;
    }

    public void setOwnerReadMixed(boolean ownerReadMixed)
    {
        this.ownerReadMixed = ownerReadMixed;
    }

    public boolean isOwnerWriteMixed()
    {
        return ownerWriteMixed;
    }

    public void setOwnerWriteMixed(boolean ownerWriteMixed)
    {
        this.ownerWriteMixed = ownerWriteMixed;
    }

    public boolean isOwnerExecuteMixed()
    {
        return ownerExecuteMixed;
    }

    public void setOwnerExecuteMixed(boolean ownerExecuteMixed)
    {
        this.ownerExecuteMixed = ownerExecuteMixed;
    }

    public boolean isGroupReadMixed()
    {
        return groupReadMixed;
    }

    public void setGroupReadMixed(boolean groupReadMixed)
    {
        this.groupReadMixed = groupReadMixed;
    }

    public boolean isGroupWriteMixed()
    {
        return groupWriteMixed;
    }

    public void setGroupWriteMixed(boolean groupWriteMixed)
    {
        this.groupWriteMixed = groupWriteMixed;
    }

    public boolean isGroupExecuteMixed()
    {
        return groupExecuteMixed;
    }

    public void setGroupExecuteMixed(boolean groupExecuteMixed)
    {
        this.groupExecuteMixed = groupExecuteMixed;
    }

    public boolean isOthersReadMixed()
    {
        return othersReadMixed;
    }

    public void setOthersReadMixed(boolean othersReadMixed)
    {
        this.othersReadMixed = othersReadMixed;
    }

    public boolean isOthersWriteMixed()
    {
        return othersWriteMixed;
    }

    public void setOthersWriteMixed(boolean othersWriteMixed)
    {
        this.othersWriteMixed = othersWriteMixed;
    }

    public boolean isOthersExecuteMixed()
    {
        return othersExecuteMixed;
    }

    public void setOthersExecuteMixed(boolean othersExecuteMixed)
    {
        this.othersExecuteMixed = othersExecuteMixed;
    }
}
