package unnamed;

public class PermissionFlags
{
    int value;
    
    boolean setUidBit = false;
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
    
    boolean synchronizedFlag = false;
    
    boolean finalFlag = false;
    static final int S_IWRITE = 128;
    
    boolean staticFlag = false;
    static final int S_IEXEC = 64;
    
    boolean protectedFlag = false;
    static final int S_IRGRP = 32;
    
    boolean privateFlag = false;
    static final int S_IWGRP = 16;
    
    boolean publicFlag = false;    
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
    boolean synchronizedMixed = false;
    boolean finalMixed = false;
    boolean staticMixed = false;
    boolean protectedMixed = false;
    boolean privateMixed = false;
    boolean publicMixed = false;

    static final int S_IROTH = 4;
    static final int S_IWOTH = 2;
    static final int S_IXOTH = 1;  
    
    public PermissionFlags(int mode)
    {
        value = mode;
        
        setUidBit = (mode & S_ISUID) != 0;
        setGidBit = (mode & S_ISGID) != 0;
        ownerRead = (mode & S_IRUSR) != 0;
        ownerWrite = (mode & S_IWUSR) != 0;
        
        if(setUidBit == false)
            ownerExecute = (mode & S_IXUSR) != 0;
        
        synchronizedFlag = (mode & S_IRGRP) != 0;
        finalFlag = (mode & S_IWGRP) != 0;
        
        if(setGidBit == false)
            staticFlag = (mode & S_IXGRP) != 0;
        
        protectedFlag = (mode & S_IROTH) != 0;
        privateFlag = (mode & S_IWOTH) != 0;
        publicFlag = (mode & S_IXOTH) != 0;
        flagB = (mode & S_IXOTH) != 0;     
    }
    
    public PermissionFlags()
    {
        
    }
    
    // Rebuilds the bit value from the flag fields.
    public void pack()
    {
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
        if(synchronizedFlag)
            i += S_IRGRP;
        if(finalFlag)
            i += S_IWGRP;
        if(staticFlag)
            i += S_IXGRP;
        if(protectedFlag)
            i += S_IROTH;
        if(privateFlag)
            i += S_IWOTH;
        if(publicFlag)
            i++;
        
        value = i;
    }

    public int getValue()
    {
        return value;
    }


    public void setValue(int value)
    {
        this.value = value;
    }


    public boolean isSetUidBit()
    {
        return setUidBit;
    }


    public void setSetUidBit(boolean setUidBit)
    {
        this.setUidBit = setUidBit;
    }


    public boolean isSetGidBit()
    {
        return setGidBit;
    }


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


    public boolean isSynchronizedFlag()
    {
        return synchronizedFlag;
    }


    public void setSynchronizedFlag(boolean synchronizedFlag)
    {
        this.synchronizedFlag = synchronizedFlag;
    }


    public boolean isFinalFlag()
    {
        return finalFlag;
    }


    public void setFinalFlag(boolean finalFlag)
    {
        this.finalFlag = finalFlag;
    }


    public boolean isStaticFlag()
    {
        return staticFlag;
    }


    public void setStaticFlag(boolean staticFlag)
    {
        this.staticFlag = staticFlag;
    }


    public boolean isProtectedFlag()
    {
        return protectedFlag;
    }


    public void setProtectedFlag(boolean protectedFlag)
    {
        this.protectedFlag = protectedFlag;
    }


    public boolean isPrivateFlag()
    {
        return privateFlag;
    }


    public void setPrivateFlag(boolean privateFlag)
    {
        this.privateFlag = privateFlag;
    }


    public boolean isPublicFlag()
    {
        return publicFlag;
    }


    public void setPublicFlag(boolean publicFlag)
    {
        this.publicFlag = publicFlag;
    }


    public boolean isFlagB()
    {
        return flagB;
    }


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

    public boolean isSynchronizedMixed()
    {
        return synchronizedMixed;
    }

    public void setSynchronizedMixed(boolean synchronizedMixed)
    {
        this.synchronizedMixed = synchronizedMixed;
    }

    public boolean isFinalMixed()
    {
        return finalMixed;
    }

    public void setFinalMixed(boolean finalMixed)
    {
        this.finalMixed = finalMixed;
    }

    public boolean isStaticMixed()
    {
        return staticMixed;
    }

    public void setStaticMixed(boolean staticMixed)
    {
        this.staticMixed = staticMixed;
    }

    public boolean isProtectedMixed()
    {
        return protectedMixed;
    }

    public void setProtectedMixed(boolean protectedMixed)
    {
        this.protectedMixed = protectedMixed;
    }

    public boolean isPrivateMixed()
    {
        return privateMixed;
    }

    public void setPrivateMixed(boolean privateMixed)
    {
        this.privateMixed = privateMixed;
    }

    public boolean isPublicMixed()
    {
        return publicMixed;
    }

    public void setPublicMixed(boolean publicMixed)
    {
        this.publicMixed = publicMixed;
    }
}
